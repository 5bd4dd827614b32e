package com.lorlemex.norlavik.namazmodule.view.quran

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val thisViewModels: Fragment, // Used as the fallback factory
    private val ownerDelegate: Lazy<*>    // Used to check for a default factory
) : Function0<ViewModelProvider.Factory> {

    /**
     * Uses the owner's default factory when it has one, otherwise the fragment's. Reading value
     * resolves the lazy owner.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Try to get default factory from the owner
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
