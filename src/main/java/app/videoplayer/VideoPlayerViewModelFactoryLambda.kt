/*
 * Supplies a view model factory for the video player fragment: the lazily resolved owner's default
 * factory is used when it offers one, otherwise the fragment's own.
 */
package app.videoplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import selsano.view.features.player.presentation.VideoPlayerFragment

class VideoPlayerViewModelFactoryLambda(private val fragment: VideoPlayerFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (index) {
            // Every index yields the same factory, and invoking this forces the lazy owner to be
            // resolved.
            0 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }
}
