/*
 * Returns the producer's result cast to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
