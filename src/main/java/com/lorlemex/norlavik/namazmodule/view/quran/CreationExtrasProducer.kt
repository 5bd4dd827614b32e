package com.lorlemex.norlavik.namazmodule.view.quran

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {

    /**
     * A custom producer that returns null also falls through to the owner's defaults. Owners
     * without a default factory get CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        // Try to get custom extras if provided
        extrasProducer?.invoke()?.let { return it }

        // Otherwise, fallback to default ViewModel creation extras
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
