/*
 * Returns the given fragment each time it is invoked, as a no-argument function.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
