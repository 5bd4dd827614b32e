package app.videoplayer

import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FragmentVideoPlayerBinding
import selsano.view.features.player.presentation.VideoPlayerFragment

/**
 * Runs when the mini frame is back at its origin (exitMiniPlayer): undoes enterMiniPlayer's
 * layout, so the motion layout returns to its start state and the frame and the player container
 * take their full-size layout again without the mini background.
 */
class PlayerExpandAction(
    private val fragment: VideoPlayerFragment,
    private val binding: FragmentVideoPlayerBinding,
    private val fromTap: Boolean,
) : Runnable {
    override fun run() {
        binding.motionLayout.transitionToStart()
        fragment.setMiniPlayerBackground(false)
        binding.miniPlayerFrame.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.playerContainer.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
