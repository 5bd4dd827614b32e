/*
 * Supplies one of two values from a lazily resolved ViewModelStoreOwner as a no-argument function:
 * its ViewModelStore or its default CreationExtras. The index fixed at construction selects the
 * value, and the owner is resolved only when invoke runs, not when the object is built. The result
 * is typed Any, so callers must cast it to the type they expect.
 */
package app.factory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Passing arity 0 to Lambda matches the Function0 interface, so an instance can be handed anywhere
 * a () -> Any is accepted; index is never changed after construction.
 */
public class ViewModelStoreLambda(
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>,
    @JvmField val index: Int,
) : Lambda<Any>(0),
    Function0<Any> {
    // Even indices give the owner's ViewModelStore, odd ones its default creation extras.
    override fun invoke(): Any =
        when (index) {
            // Reading ownerLazy.value here forces the Lazy on the first call, and later calls
            // reuse the same owner.
            0 -> ownerLazy.value.viewModelStore
            // An owner that does not implement HasDefaultViewModelProviderFactory makes the safe
            // cast yield null, so CreationExtras.Empty is returned instead of failing.
            1 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            2 -> ownerLazy.value.viewModelStore
            3 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            4 -> ownerLazy.value.viewModelStore
            5 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            6 -> ownerLazy.value.viewModelStore
            7 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            8 -> ownerLazy.value.viewModelStore
            9 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            10 -> ownerLazy.value.viewModelStore
            11 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            12 -> ownerLazy.value.viewModelStore
            13 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            14 -> ownerLazy.value.viewModelStore
            15 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            16 -> ownerLazy.value.viewModelStore
            17 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            18 -> ownerLazy.value.viewModelStore
            19 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            20 -> ownerLazy.value.viewModelStore
            21 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            22 -> ownerLazy.value.viewModelStore
            23 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            24 -> ownerLazy.value.viewModelStore
            25 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            26 -> ownerLazy.value.viewModelStore
            27 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // 28 is the last explicit case, so every other index, even or odd, including 30 and
            // any negative one, reaches else and returns creation extras; for example, index 30
            // gives extras, not the store.
            28 -> ownerLazy.value.viewModelStore
            else -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
