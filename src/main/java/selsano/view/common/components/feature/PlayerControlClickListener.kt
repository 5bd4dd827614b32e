/*
 * Routes a click on a player control to a callback on the host's current data, choosing the
 * callback by the integer action fixed at construction. Most branches do nothing while host.data
 * is null. Action 2 toggles the followed flag, reports the change, disables the watch-later button
 * and starts a fade-out whose FeatureAnimationListener gets the fade-in and the same action code.
 */
package selsano.view.common.components.feature

import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.exoplayer2.ui.PlayerView
import selsano.view.R

// action selects which player control this listener handles
class PlayerControlClickListener(val host: DShortPlayerView, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Actions 0 and 4 both call the back callback, and any value outside 0 to 8 falls through
        // to the episodes callback.
        when (action) {
            0 -> {
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onBackButtonClickListener(dShortInfoData, host.backButton)
                }
            }
            1 -> {
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onInformationClickListener(dShortInfoData, host.informationButton)
                }
            }
            2 -> {
                val animFadeOut = AnimationUtils.loadAnimation(host.context, R.anim.fade_out)
                val animFadeIn = AnimationUtils.loadAnimation(host.context, R.anim.fade_in)

                // The flag is flipped before the callback runs, so the callback sees the new
                // state.
                host.data?.let { dShortInfoData ->
                    dShortInfoData.isFollowed = !dShortInfoData.isFollowed
                    dShortInfoData.onWatchLaterClickListener(dShortInfoData, host.watchLaterButton)
                }
                // The button is disabled before the fade starts, so repeat taps are ignored while
                // it runs; this listener never turns it back on.
                host.watchLaterButton.isEnabled = false
                animFadeOut.setAnimationListener(FeatureAnimationListener(host, animFadeIn, 2))
                host.watchLaterButton.startAnimation(animFadeOut)
            }

            3 -> {
                // The ad callback is nullable, so nothing happens when none is set.
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onShowAdListener?.invoke(dShortInfoData)
                }
            }

            4 -> {
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onBackButtonClickListener(dShortInfoData, host.backButton)
                }
            }
            5 -> {
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onSpeedButtonClickListener(dShortInfoData, host.speedButton)
                }
            }
            6 -> {
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onQualityButtonClickListener(dShortInfoData, host.qualityButton)
                }
            }
            7 -> {
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onSubtitleButtonClickListener(dShortInfoData, host.qualityButton)
                }
            }
            8 -> {
                // This action hides the controller without reading host.data, so it works even
                // when no data is bound.
                val player: PlayerView = host.binding.pvPlayer
                player.hideController()
            }
            else -> {
                host.data?.let { dShortInfoData ->
                    dShortInfoData.onEpisodesClickListener(dShortInfoData, host.episodesButton)
                }
            }
        }
    }
}
