/*
 * Routes a click on a video player control to an action on the shared player, chosen by the
 * integer code given at construction: 0 runs the ad overlay callback, 1 toggles mute, 2 toggles
 * play and pause, 3 opens a quality picker, and any other value toggles fullscreen. Each control
 * gets its own listener, and every toggle reads the player's state at click time before changing
 * it.
 */
package selsano.view.common.videoplayer

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import selsano.view.R

class ControlClickListener(
    private val controls: BaseVideoPlayer,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Unknown codes, including negative ones, fall through to the fullscreen branch.
        when (action) {
            // ad overlay action
            0 -> {
                controls.adOverlay?.invoke()
            }

            // mute toggle
            1 -> if (controls.muted) {
                controls.showControls()
                // The icon shows the state the click moves to, not the state before it.
                controls.muteButton.setImageResource(R.drawable.ic_sound_on)
            } else {
                controls.mute()
                controls.muteButton.setImageResource(R.drawable.ic_sound_off)
            }

            // play / pause toggle
            2 -> if (controls.isPlaying()) {
                controls.pause()
                // Pausing also cancels any pending ad job and clears the field so the cancelled
                // job is not kept.
                controls.adJob?.cancel(null)
                controls.adJob = null
            } else {
                controls.requestAds()
                when {
                    // A live stream with its controls showing is reset instead of restarting the
                    // progress job.
                    controls.isLive() && !controls.controlsHidden -> controls.reset()
                    else -> controls.startProgressJob()
                }
            }

            // video quality picker
            3 -> {
                val qualityTexts = VideoQuality.entries.map { controls.hostContext.getString(it.labelId) }

                val items = qualityTexts.toTypedArray()
                // The current quality's position is used as the preselected row index. Rows map back
                // to qualities through the same VideoQuality.entries order.
                val selected = VideoQuality.entries.indexOf(controls.currentQuality)

                MaterialAlertDialogBuilder(controls.hostContext, R.style.MaterialAlertDialog_Rounded)
                    .setTitle(controls.hostContext.getString(R.string.choose_video_quality))
                    .setSingleChoiceItems(items, selected) { dialog, which ->
                        controls.currentQuality = VideoQuality.entries[which]
                        // Picking a row applies the quality at once and closes the dialog, with no
                        // confirm step.
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }

            // fullscreen toggle
            else -> {
                if (controls.fullscreen) {
                    controls.exitFullscreen()
                } else {
                    controls.enterFullscreen(true)
                }
                // The icon is refreshed after either branch so it matches the new fullscreen
                // state.
                controls.updateFullscreenIcon()
            }
        }
    }
}
