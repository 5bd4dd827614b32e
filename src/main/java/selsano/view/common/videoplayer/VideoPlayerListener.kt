/*
 * Turns ExoPlayer callbacks into updates of a BaseVideoPlayer's control views and into calls to
 * its callback, playback listener and ad config. Timeline changes wire the buttons and choose live
 * or on-demand controls once the duration is known. The first ready state reveals the controls and
 * may start playback, and changes in playing state swap the play/pause icon.
 */
package selsano.view.common.videoplayer

import android.view.View
import android.widget.SeekBar
import androidx.room.p0_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import selsano.view.R

class VideoPlayerListener(
    private val owner: BaseVideoPlayer,
    callback: PlayerCallback?
) : Player.Listener
{
    private val listener = callback

    // The error message, which may be null, is passed on through onUrlChanged.
    override fun onPlayerError(error: PlaybackException) {
        listener?.onUrlChanged(error.message)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // -9223372036854775807 marks an unknown duration
        if (owner.player?.duration != -9223372036854775807L) {
            // Runs again on every later timeline change with a known duration; the set*Listener
            // calls replace the earlier handlers, so they do not pile up.
            owner.apply {
                muteButton.visibility = View.VISIBLE
                // The current muted flag is reapplied to volume and icon before the toggle handler
                // is attached.
                if (muted) {
                    mute()
                    muteButton.setImageResource(R.drawable.ic_sound_off)
                } else {
                    showControls()
                    muteButton.setImageResource(R.drawable.ic_sound_on)
                }
                muteButton.setOnClickListener {
                    if (!muted) {
                        mute()
                        muteButton.setImageResource(R.drawable.ic_sound_off)
                    } else {
                        showControls()
                        muteButton.setImageResource(R.drawable.ic_sound_on)
                    }
                }
                flPlayPauseButton.setOnClickListener {
                    if (isPlaying()) {
                        pause()
                    } else {
                        requestAds()
                    }
                }
                fullscreenButton.setOnClickListener {
                    if (fullscreen) {
                        exitFullscreen()
                    } else {
                        enterFullscreen(true)
                    }
                }
                settingsButton.setOnClickListener {}
                val liveStream = isLive()

                // Live streams hide the seek bar and time labels, and tapping the live label calls
                // reset.
                if (liveStream) {
                    tvLive.visibility = View.VISIBLE
                    tvLive.setOnClickListener { reset() }

                    seekBar.visibility = View.GONE
                    tvTotalDuration.visibility = View.GONE
                    tvCurrentDuration.visibility = View.GONE
                } else {
                    tvLive.visibility = View.GONE

                    seekBar.visibility = View.VISIBLE
                    // The scale is whole seconds, e.g. a 125000 ms duration gives max 125 and a
                    // total label of 02:05.
                    seekBar.max = p0_2.n(player?.duration).toInt() / 1000
                    seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        // Seeks only when the touch ends, not while dragging; the progress in
                        // seconds goes to seekTo.
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            seekBar?.let { seekTo(it.progress.toLong()) }
                        }
                    })

                    tvTotalDuration.visibility = View.VISIBLE
                    tvTotalDuration.text = BaseVideoPlayer.formatTime(p0_2.n(player?.duration))
                    startProgressJob()

                    setControlsVisible(true)
                }
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // The ready state can be reported many times, for example after buffering. The ready flag
                // limits this block to the first time.
                if (!owner.ready) {
                    owner.apply {
                        // Calls onPrepared, then onEnded on the playback listener; showControls
                        // restores full volume if muted, and playback starts only when
                        // resumeOnReady is set.
                        listener?.onPrepared()
                        controlsListener?.onEnded()
                        ready = true
                        startProgressJob()
                        progressBar.visibility = View.GONE
                        muteButton.visibility = View.VISIBLE
                        settingsButton.visibility = View.VISIBLE
                        fullscreenButton.visibility = View.VISIBLE
                        flPlayPauseButton.visibility = View.VISIBLE
                        showControls()

                        if (resumeOnReady) requestAds()
                    }
                }
            }

            // On end the progress loop is cancelled, so the seek bar stops updating.
            Player.STATE_ENDED -> {
                owner.apply {
                    controlsListener?.onFirstFrame()
                    adJob?.cancel()
                    adJob = null
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        owner.apply {
            controlsListener?.onLoadingChanged(isPlaying)

            playPauseButton.setBackgroundResource(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
            )
            // Each start of playing is reported to the ad config with 0 and the live flag;
            // playStateCallback runs on every change.
            if (isPlaying) {
                adConfig?.onPlaybackStarted(0, isLive())
            }
            playStateCallback?.invoke()
        }
    }
}
