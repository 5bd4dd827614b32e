/*
 * Returns the ViewModelStore of the lazily resolved owner, so the first call forces the owner
 * delegate to initialize.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer (
    private val ownerDelegate:  Lazy<ViewModelStoreOwner>
) : ( ) -> ViewModelStore {
    
     override fun invoke(): ViewModelStore{
        return ownerDelegate.value.viewModelStore
    }
}
