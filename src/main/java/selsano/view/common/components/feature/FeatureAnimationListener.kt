/*
 * Runs a follow-up step when an animation ends. It casts the target to the view type that kind
 * selects, resets that view's sound icon or watch-later state from its data, then starts the
 * stored animation on the same child. Start and repeat events do nothing. The cast throws if
 * target is not the type that kind expects.
 */
package selsano.view.common.components.feature

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import selsano.view.R

/**
 * [kind] selects the target: 0 swaps the sound icon of a [ShortExploreView], 1 restores its watch-later
 * button, any other value restores the watch-later button of a [DShortPlayerView].
 */
class FeatureAnimationListener(
    val target: ConstraintLayout,
    val animation: Animation,
    val kind: Int,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            0 -> {
                val binding = (target as ShortExploreView).binding
                // Mute state picks the icon; null data counts as not muted, so the sound-on icon
                // shows.
                binding.ivSound.setImageResource(
                    if ((target as ShortExploreView).data?.isMute == true) R.drawable.ic_sound_off
                    else R.drawable.ic_sound_on,
                )
                // The parameter is the animation that just ended; the stored one is what plays
                // next on the icon.
                binding.ivSound.startAnimation(this@FeatureAnimationListener.animation)
            }
            1 -> {
                val binding = (target as ShortExploreView).binding
                // Clears the finished animation before the state is reset; null data counts as not
                // followed.
                binding.rivWatchLater.clearAnimation()
                (target as ShortExploreView).setWatchLaterState((target as ShortExploreView).data?.isFollowed ?: false)
                binding.rivWatchLater.startAnimation(this@FeatureAnimationListener.animation)
                // The button is enabled again only after its state is reset and the next animation
                // has started.
                binding.rivWatchLater.isEnabled = true
            }
            else -> {
                (target as DShortPlayerView).watchLaterButton.clearAnimation()
                (target as DShortPlayerView).setWatchLaterState((target as DShortPlayerView).data?.isFollowed ?: false)
                (target as DShortPlayerView).watchLaterButton.startAnimation(this@FeatureAnimationListener.animation)
                (target as DShortPlayerView).watchLaterButton.isEnabled = true
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
