/*
 * Resolves the view model factory: the lazy owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory; every mode gives the same result.
 */
package app.galvanix

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment

class ViewModelFactoryProvider(
    private val fragment: GalvaNixHomeFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> resolveFactory()
            else -> resolveFactory()
        }
    }

    private fun resolveFactory(): ViewModelProvider.Factory {
        // Reading owner.value initializes the lazy owner on first use.
        val factoryPromise =
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        return factoryPromise
    }

}
