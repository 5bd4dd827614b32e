/*
 * Resolves the lazy owner and returns its ViewModelStore; the owner must be a ViewModelStoreOwner.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreProducer(
    private val owner: Lazy<Any?>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ((owner.value as ViewModelStoreOwner).viewModelStore)
}
