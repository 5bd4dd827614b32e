/*
 * Returns the lazily resolved owner's default ViewModelProvider.Factory when it offers one, else
 * the fragment's own default factory. The owner must be a ViewModelStoreOwner or the cast throws.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<Any?>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
