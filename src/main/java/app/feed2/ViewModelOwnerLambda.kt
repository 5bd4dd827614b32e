/*
 * Supplies either the view model store or the creation extras of an owner that is resolved lazily,
 * depending on the variant. Reading ownerLazy.value forces the lazy owner to initialize. Owners
 * without a default provider factory yield CreationExtras.Empty.
 */
package app.feed2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(ownerLazy: Lazy<*>, @JvmField val variant: Int) : Lambda<Any>(0),
    () -> Any {

    @JvmField
    val ownerLazy: Any = ownerLazy

    // Even variants return the owner's view model store, the others its creation extras
    override fun invoke(): Any = when (variant) {
        // Only even values from 0 through 28 are listed, so a variant of 30 falls to the extras
        // branch.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore

        else -> {
            val value = (ownerLazy as Lazy<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
