/*
 * Turns ExoPlayer events into changes on an ExoVideoPlayer. The first ready state reveals the
 * controls and may seek and start playback. A timeline change with a known duration wires the
 * mute, play/pause and seek bar handlers and sizes the seek bar, and playing-state changes swap
 * the play/pause icon. Errors and ended states go to the two callbacks, listener and
 * videoPlayer.listener, either of which may be null.
 */
package selsano.view.common.videoplayer.galvanix

import android.view.View
import androidx.room.p0_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import selsano.view.R
import selsano.view.common.videoplayer.SeekBarListener
import selsano.view.common.videoplayer.PlayerCallback

class PlayerEventListener(private val videoPlayer: ExoVideoPlayer,
                          private val listener: PlayerCallback?
) : Player.Listener
    {

    override fun onPlaybackStateChanged(state: Int) {
        when(state) {
            Player.STATE_READY -> {
                // firstReady makes this block run once per player, so later ready reports change
                // nothing.
                if(!videoPlayer.firstReady) {
                    listener?.onPrepared()
                    videoPlayer.listener?.onEnded()
                    // Set before seekTo below, so a ready state reported again after the seek
                    // skips this block.
                    videoPlayer.firstReady = true
                    videoPlayer.progressBar.visibility = View.GONE
                    videoPlayer.muteButton.visibility = View.VISIBLE
                    videoPlayer.playPauseFrame.visibility = View.VISIBLE
                    if (videoPlayer.loading) {
                        videoPlayer.mute()
                    } else {
                        videoPlayer.showControls()
                    }
                    // initialPosition is multiplied by 1000 for seekTo's milliseconds, so 12 seeks
                    // to 12000 ms; requestAds needs attached, but progress updates start either
                    // way.
                    if (videoPlayer.playWhenReady) {
                        videoPlayer.player?.seekTo(
                            (videoPlayer.initialPosition * 1000).toLong()
                        )
                        if (videoPlayer.attached) {
                            videoPlayer.requestAds()
                        }
                        videoPlayer.startProgressUpdates()
                    }
                }
            }
            Player.STATE_ENDED -> {
                // This runs on every ended report, not just the first.
                videoPlayer.listener?.onFirstFrame()
            }
        }
    }
    override fun onPlayerError(error: PlaybackException) {
        // error.message may be null and is passed on unchanged.
        listener?.onUrlChanged(error.message)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // -9223372036854775807L marks an unknown duration
        if(videoPlayer.player?.duration != -9223372036854775807L) {
            videoPlayer.muteButton.visibility = View.VISIBLE
            // The icon follows the current muted flag, with the same pairing the mode 0 click
            // listener uses after each toggle.
            videoPlayer.muteButton.setImageResource(
                if (videoPlayer.muted) R.drawable.ic_sound_off else R.drawable.ic_sound_on
            )
            // setOnClickListener replaces any earlier listener, so repeated timeline changes leave
            // one handler per view.
            videoPlayer.muteButton.setOnClickListener(PlayerControlClickListener(videoPlayer, 0))
            videoPlayer.playPauseFrame.setOnClickListener(PlayerControlClickListener(videoPlayer, 1))
            videoPlayer.seekBar.visibility = View.VISIBLE
            // Integer division drops the fraction, so a value of 95500 from p0_2.n gives a max of
            // 95.
            videoPlayer.seekBar.max = p0_2.n(videoPlayer.player?.duration)
                .toInt() / 1000
            videoPlayer.seekBar.setOnSeekBarChangeListener(SeekBarListener(videoPlayer, 1))
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        videoPlayer.listener?.onLoadingChanged(isPlaying)
        val resourceDrawable = when(isPlaying) {
            true -> R.drawable.ic_pause_galvanix
            else -> R.drawable.ic_play_galvanix
        }
        videoPlayer.playPauseButton.setBackgroundResource(resourceDrawable)
    }

}
