/*
 * Supplies the CreationExtras used to create a ViewModel, taking the first source that yields a
 * value.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer (
    private val extrasProducer:  (() -> CreationExtras?)?,
    private val ownerDelegate:  Lazy<ViewModelStoreOwner>
) : ( ) -> CreationExtras {
    
     override fun invoke(): CreationExtras{
        val vmCreationExtras = this.extrasProducer?.invoke()

        // Caller-supplied extras win when the producer exists and returns non-null. Otherwise the
        // owner's default extras are used if the owner has a default factory, and failing that,
        // CreationExtras.Empty. Reading ownerDelegate.value resolves the lazy owner on first use.
        return if (vmCreationExtras != null) {
            vmCreationExtras
        } else if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {

            val defaultCreationExtras =
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            defaultCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
