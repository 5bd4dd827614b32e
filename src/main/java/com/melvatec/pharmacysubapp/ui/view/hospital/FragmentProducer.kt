/*
 * Returns the fragment it was constructed with on every invocation.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
