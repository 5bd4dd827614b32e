/*
 * Supplies CreationExtras from the caller's producer first. Failing that, it uses the lazily
 * resolved owner's default extras, then CreationExtras.Empty. The owner must be a
 * ViewModelStoreOwner or the cast throws.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<Any?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke()
            ?: ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
            ?: CreationExtras.Empty
}
