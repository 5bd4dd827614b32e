/*
 * Returns the ViewModelStore of the owner held by the Lazy. Reading the Lazy value may create that
 * owner, and the cast fails if the owner is not a ViewModelStoreOwner.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<*>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
