/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner; the cast fails when the
 * result is not one.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
