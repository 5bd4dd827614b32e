/*
 * Supplies the ViewModelProvider.Factory, preferring the owner's default factory over this
 * fragment's.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer (
    private val thisViewModels:  Fragment,
    private val ownerDelegate:  Lazy<ViewModelStoreOwner>
) : ( ) -> ViewModelProvider.Factory {
    
     override fun invoke(): ViewModelProvider.Factory{
        // The fragment's default factory is used when the owner does not implement
        // HasDefaultViewModelProviderFactory. It is also used, through the elvis operator, when
        // the owner returns a null factory.
        return if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory)
                .defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
        else thisViewModels.defaultViewModelProviderFactory
    }
}
