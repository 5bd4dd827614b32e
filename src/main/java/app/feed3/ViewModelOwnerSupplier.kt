/*
 * Supplies the two things a lazily created ViewModel needs from an owner held in a Lazy. Even
 * kinds up to 28 return the owner's ViewModelStore; odd kinds and any unlisted kind return its
 * creation extras. Every branch reads owner.value, so the owner is resolved on the first call that
 * needs it and later calls reuse that same instance. CategoryFragment passes kind 0 as the store
 * producer and kind 1 as the extras producer of its view model lazy.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * owner is typed Lazy<*> and its value is cast on every call; a value that is not a
 * ViewModelStoreOwner fails with ClassCastException.
 */
class ViewModelOwnerSupplier(val owner: Lazy<*>, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // View models kept in this store are shared by every lookup made against the same
            // owner with the same key, so they last as long as the owner's store.
            0 -> (owner.value as ViewModelStoreOwner).viewModelStore
            1 -> {
                val value = owner.value as ViewModelStoreOwner
                // Owners that do not implement HasDefaultViewModelProviderFactory give null here
                // and have no default extras.
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                // Example: an owner that implements HasDefaultViewModelProviderFactory yields its
                // defaultViewModelCreationExtras. A plain ViewModelStoreOwner yields
                // CreationExtras.Empty, so a factory reading an entry from the extras finds none.
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            // Kind 2 repeats kind 0; the same store branch recurs for every even kind through 28.
            2 -> (owner.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 -> (owner.value as ViewModelStoreOwner).viewModelStore
            5 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            6 -> (owner.value as ViewModelStoreOwner).viewModelStore
            7 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            8 -> (owner.value as ViewModelStoreOwner).viewModelStore
            9 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            10 -> (owner.value as ViewModelStoreOwner).viewModelStore
            11 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            12 -> (owner.value as ViewModelStoreOwner).viewModelStore
            13 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            14 -> (owner.value as ViewModelStoreOwner).viewModelStore
            15 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            16 -> (owner.value as ViewModelStoreOwner).viewModelStore
            17 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            18 -> (owner.value as ViewModelStoreOwner).viewModelStore
            19 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            20 -> (owner.value as ViewModelStoreOwner).viewModelStore
            21 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            22 -> (owner.value as ViewModelStoreOwner).viewModelStore
            23 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            24 -> (owner.value as ViewModelStoreOwner).viewModelStore
            25 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            26 -> (owner.value as ViewModelStoreOwner).viewModelStore
            27 -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            // For example, kind 28 returns the store, while kind 29 is not listed, falls to else
            // and returns extras; negative kinds also land in else.
            28 -> (owner.value as ViewModelStoreOwner).viewModelStore
            else -> {
                val value = owner.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
