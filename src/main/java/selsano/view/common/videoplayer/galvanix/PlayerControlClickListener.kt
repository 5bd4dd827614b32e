package selsano.view.common.videoplayer.galvanix

import android.view.View
import selsano.view.R

// mode 0 toggles the sound, any other mode toggles playback
class PlayerControlClickListener(
    private val videoPlayer: ExoVideoPlayer,
    private val mode: Int
    ) : View.OnClickListener {
    /**
     * Any mode other than 0 takes the playback branch, so modes 1 and up behave alike.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (videoPlayer.muted) {
                    videoPlayer.showControls()
                    videoPlayer.muteButton.setImageResource(R.drawable.ic_sound_on)
                } else {
                    videoPlayer.mute()
                    videoPlayer.muteButton.setImageResource(R.drawable.ic_sound_off)
                }
                // Runs after either branch, so the callback gets muted as it stands after this
                // click; skipped when no callback is set.
                videoPlayer.onMuteStatusChanged?.invoke(videoPlayer.muted)
            }
            else -> {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause()
                    // The progress job is set to null after cancel, so later checks see no job.
                    videoPlayer.loadJob?.cancel(null)
                    videoPlayer.loadJob = null
                } else {
                    videoPlayer.requestAds()
                    videoPlayer.startProgressUpdates()
                }
            }
        }
    }
}
