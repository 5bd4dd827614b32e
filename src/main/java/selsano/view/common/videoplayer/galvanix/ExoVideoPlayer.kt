/*
 * Plays one HLS stream from a URL inside a PlayerView, driving the seek bar, progress spinner,
 * mute and play/pause views that the layout supplies. load must run first. It builds the ExoPlayer
 * once, with bitrate limits taken from the quality setting, binds the custom views, attaches the
 * event listener and prepares the source. Later calls use that single player through safe calls,
 * so once release nulls it they do nothing until load builds a new one. Seek bar progress comes
 * from a polled position flow, collected in a job that startProgressUpdates replaces and release
 * cancels.
 */
package selsano.view.common.videoplayer.galvanix

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.room.p0_2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import java.util.Collections

import selsano.view.R
import selsano.view.common.videoplayer.PlaybackListener
import selsano.view.common.videoplayer.PlayerCallback
import selsano.view.common.videoplayer.VideoPlayer
import app.videoplayer.PlayerActionInvoker

class ExoVideoPlayer(
    private val context: Context,
    private val playerView: PlayerView,
    var muted: Boolean,
    val initialPosition: Long,
    private val container: ViewGroup,
    private val scope: CoroutineScope?,
    private val quality: ShortsVideoQuality,
    val url: String,
) : VideoPlayer {

    var playWhenReady: Boolean = true
    var loading: Boolean = false
    var listener: PlaybackListener? = null
    // The page's IMA ad event listener (set by the shorts page when it has a player).
    var adListener: com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener? = null
    // Told the muted state after each mute-button click (the short page's onMuteStatusChanged).
    var onMuteStatusChanged: ((Boolean) -> Unit)? = null
    /**
     * This is the job collecting positionFlow for the seek bar. At most one runs, because
     * startProgressUpdates cancels the previous job before launching a new one.
     */
    var loadJob: Job? = null
    var player: ExoPlayer? = null
    var firstReady = false
    /**
     * The selector is created on the first load and kept for the object's life, so a load after
     * release reuses it with its parameters.
     */
    val trackSelectorLazy = lazy { DefaultTrackSelector(context) }
    var attached = true
    /**
     * These five views are bound in load. Touching them before load throws
     * UninitializedPropertyAccessException, so updateSeekBar and a forward seekTo need load to
     * have run.
     */
    lateinit var seekBar: SeekBar
    lateinit var progressBar: ProgressBar
    lateinit var muteButton: AppCompatImageButton
    lateinit var playPauseFrame: FrameLayout
    lateinit var playPauseButton: AppCompatButton
    var controlsShown = false
    val logTag = "ExoVideoPlayer"

    // Emits the current playback position every 500 ms
    val positionFlow = flow {
        // The loop never ends by itself and stops only when its collector is cancelled. ExoPlayer
        // must be read on its application thread, so flowOn below runs it on Main.
        while (true) {
            emit(p0_2.m(player?.currentPosition?.toInt()))
            delay(500L)
        }
    }.flowOn(Dispatchers.Main)

    override fun setAutoPlay(autoPlay: Boolean) {
        playWhenReady = autoPlay
    }

    override fun reset() {
        // The Elvis return exits when there is no player. C.TIME_UNSET seeks to the current item's
        // default start position.
        player?.seekTo(player?.currentMediaItemIndex ?: return, C.TIME_UNSET)
    }

    override fun play() {
        playerView.setUseController(true)
        playerView.showController()
    }

    override fun seekTo(position: Long) {
        // Positions here are whole seconds. At 12,500 ms this gives 12, so seekTo(12) takes the
        // else branch back to 12,000 ms, while seekTo(13) reloads.
        val currentPosition = (player?.currentPosition ?: 0L) / 1000
        if (position > currentPosition) {
            // Seeking ahead reloads the stream from the requested position
            val wasPlaying = player?.isPlaying ?: true
            // The spinner is shown while the reload buffers, and nothing in this method hides it
            // again.
            progressBar.visibility = View.VISIBLE
            player?.stop()
            val mediaItem = MediaItem.fromUri(url)
            // This item is built straight from the URL, so it replaces the buildMediaSource source
            // and loads through the player's default factory, without the custom user-agent data
            // source. It starts at position * 1000 ms.
            player?.setMediaItem(mediaItem, position * 1000)
            player?.prepare()
            player?.playWhenReady = wasPlaying
            player?.addListener(ReadyProgressListener(this))
        } else {
            player?.seekTo(position * 1000)
        }
    }

    override fun stop() {
    }

    override fun resume() {
    }

    /**
     * Integer division truncates to whole seconds.
     */
    override fun getTotalDuration(): Int = p0_2.n(player?.duration).toInt() / 1000

    override fun load(callback: PlayerCallback) {
        // This runs only while there is no player, so repeat calls, even with a different
        // callback, are ignored until release.
        if (player == null) {
            val trackParameters = trackSelectorLazy.value.buildUponParameters()
            // ULTRA forces the highest bitrate the device supports. Every other level clears that
            // flag and caps video bitrate at its own bitrate value.
            when (quality) {
                ShortsVideoQuality.ULTRA -> trackParameters.setForceHighestSupportedBitrate(true)
                else -> {
                    trackParameters.setForceHighestSupportedBitrate(false)
                    trackParameters.setMaxVideoBitrate(quality.bitrate)
                }
            }
            // The parameters are applied before the player is built, so the first track selection
            // already uses these limits.
            trackSelectorLazy.value.setParameters(trackParameters.build())

            // Create and prepare the player
            val builder = ExoPlayer.Builder(context)
            val trackSelector = trackSelectorLazy.value
            // Track selector can only be set before the player is built
            builder.setTrackSelector(trackSelector)
            player = builder.build()
            playerView.setPlayer(player)
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

            // Initialize custom controls
            seekBar = playerView.findViewById(R.id.seekBar)
            progressBar = playerView.findViewById(R.id.progressBar)
            muteButton = playerView.findViewById(R.id.btnMute)
            playPauseFrame = playerView.findViewById(R.id.flPlayPause)
            playPauseButton = playerView.findViewById(R.id.btnPlayPause)

            // Set up listeners
            player?.addListener(PlayerEventListener(this, callback))
            // The controller's visibility value is copied onto the play/pause frame and button, so
            // they appear and hide with it.
            playerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener {
                playPauseFrame.visibility = it
                playPauseButton.visibility = it
            })

            // Prepare the media source
            val mediaUri = Uri.parse(url)
            val mediaSource = buildMediaSource(mediaUri)
            player?.let {
                // Replace the playlist with the single HLS source
                val sources = Collections.singletonList(mediaSource)
                // Passing true resets playback to the source's default position.
                it.setMediaSources(sources, true)
            }
            player?.prepare()
        }
    }

    /**
     * This unmutes by restoring full volume and clearing the flag, the reverse of mute.
     */
    override fun showControls() {
        player?.volume = 1f
        muted = false
    }

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override fun skipAd() {
    }

    /**
     * This only sets playWhenReady, so playback starts once the player is ready.
     */
    override fun requestAds() {
        player?.playWhenReady = true
    }

    override fun addListener(listener: PlaybackListener) {
        this.listener = listener
    }

    override fun showAds() {
        playerView.setUseController(false)
        playerView.hideController()
    }

    override fun mute() {
        player?.volume = 0f
        muted = true
    }

    /**
     * This returns the stored flag from the constructor or the last mute/showControls call, not
     * the player's actual volume.
     */
    override fun isMuted(): Boolean = muted

    override fun getCurrentPosition(): Int = p0_2.n(player?.currentPosition).toInt() / 1000

    /**
     * This is true from load until release, whether or not the stream has buffered.
     */
    override fun isReady(): Boolean = player != null

    override fun getAdConfig(): ads.AdHandler? = throw NullPointerException()

    override fun getVideoId(): String = throw NullPointerException()

    override fun setAdsLoader(invoker: PlayerActionInvoker) {
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // Util.getUserAgent combines the given name with the app version, Android version and
        // ExoPlayer library version.
        val userAgent = Util.getUserAgent(
            context,
            context.applicationInfo.packageName
        )
        // Every request carries the user agent (ExoPlayer's OkHttp extension is not served, so
        // its own HTTP data source sends it).
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setTransferListener(bandwidthMeter)

        val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)

        // The source is always built as HLS, whatever the URL holds.
        return hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
    }

    override fun release() {
        // The job is cancelled first so that polling stops reading a player that is about to be
        // released.
        loadJob?.cancel()
        loadJob = null
        player?.release()
        // Nulling the player makes isReady false and lets a later load build a fresh one.
        player = null
    }

    fun updateSeekBar() {
        val currentPosition = p0_2.n(player?.currentPosition)
        // Integer division yields whole seconds, so the seek bar's range must be in seconds too.
        seekBar.progress = currentPosition.toInt() / 1000
    }

    fun startProgressUpdates() {
        loadJob?.cancel()
        loadJob = null
        // With a null scope no job launches and the seek bar never updates. Otherwise
        // updateSeekBar runs for each emission, about every 500 ms.
        loadJob = scope?.launch {
            positionFlow.collectLatest { updateSeekBar() }
        }
    }
}
