/*
 * Supplies a view model factory for the video detail fragment: it resolves the owner held in the
 * lazy and uses that owner's default factory when it offers one, otherwise the fragment's own.
 */
package app.videoplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ContentViewModelFactoryLambda(private val fragment: VideoContentDetailFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (index) {
            // Both index values give the same factory, and calling this forces the lazy owner to
            // be created.
            0 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }
}
