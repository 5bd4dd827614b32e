/*
 * Calls the wrapped producer and casts the result to ViewModelStoreOwner. A null result or a
 * non-owner result makes the cast throw.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer:  () -> Any?
) : ( ) -> ViewModelStoreOwner {
    
     override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke( ) as ViewModelStoreOwner }
}
