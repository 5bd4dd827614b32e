/*
 * Returns the held video player fragment for every index, as a no-argument provider.
 */
package app.videoplayer

import selsano.view.features.player.presentation.VideoPlayerFragment

class FragmentGetterLambda(private val fragment: VideoPlayerFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment
        else -> fragment
    }
}
