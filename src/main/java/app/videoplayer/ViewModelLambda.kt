/*
 * Supplies a ViewModelStore or CreationExtras from a lazily resolved ViewModelStoreOwner, as a
 * ViewModelLazy producer whose mode picks the result.
 */
package app.videoplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Even modes from 0 to 12 produce the owner's ViewModelStore,
 * every other mode produces the owner's default creation extras.
 */
class ViewModelLambda<T>(
    private val lazyContentOwner: Lazy<Any?>,
    private val mode: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (mode) {
            0, 2, 4, 6, 8, 10, 12 -> {
                // The lazy owner is resolved on first invoke, and a value that is not a
                // ViewModelStoreOwner makes the cast throw.
                return (lazyContentOwner.value as ViewModelStoreOwner).viewModelStore as T
            }
            else -> {
                val o = lazyContentOwner.value as ViewModelStoreOwner
                val o1: HasDefaultViewModelProviderFactory?
                if (o is HasDefaultViewModelProviderFactory) {
                    o1 = o
                } else {
                    o1 = null
                }

                val creationExtras: Any
                if (o1 != null) {
                    creationExtras = o1.defaultViewModelCreationExtras
                } else {
                    creationExtras = CreationExtras.Empty
                }

                return creationExtras as T
            }
        }
    }
}
