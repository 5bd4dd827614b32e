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

import com.google.android.exoplayer2.n0_2
import com.google.android.exoplayer2.s1_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.k0_2
import com.google.android.exoplayer2.trackselection.t_2
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

import ringbuffer.l0_2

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

/**
 * Positions passed in and returned through VideoPlayer are in whole seconds, while the player
 * itself works in milliseconds.
 */
class ExoVideoPlayer(
    private val context: Context,
    private val playerView: PlayerView,
    private var muted: Boolean,
    private val initialPosition: Long,
    private val container: ViewGroup,
    private val scope: CoroutineScope?,
    private val quality: ShortsVideoQuality,
    val url: String,
) : VideoPlayer {

    var playWhenReady: Boolean = true
    var loading: Boolean = false
    var listener: PlaybackListener? = null
    var savedState: j4.c_2? = null
    var loadJob: Job? = null
    var player: com.google.android.exoplayer2.ExoPlayer? = null
    val trackSelectorLazy = lazy { t_2(context) }
    var attached = true
    lateinit var seekBar: SeekBar
    lateinit var progressBar: ProgressBar
    lateinit var muteButton: AppCompatImageButton
    lateinit var playPauseFrame: FrameLayout
    lateinit var playPauseButton: AppCompatButton
    var controlsShown = false
    val logTag = "ExoVideoPlayer"

    // Emits the current playback position every 500 ms
    val positionFlow = flow {
        while (true) {
            emit(p0_2.m(player?.Y()?.toInt()))
            delay(500L)
        }
    }.flowOn(Dispatchers.Main)

    override fun setAutoPlay(autoPlay: Boolean) {
        playWhenReady = autoPlay
    }

    override fun reset() {
        player?.h(player?.W() ?: return, -9223372036854775807L, false)
    }

    override fun play() {
        playerView.setUseController(true)
        playerView.n(playerView.m())
    }

    /**
     * The position is in seconds and is compared with the player's millisecond position divided by
     * 1000. For example, position 12 at 8500 ms counts as ahead and reloads from 12000 ms.
     */
    override fun seekTo(position: Long) {
        val currentPosition = (player?.Y() ?: 0L) / 1000
        if (position > currentPosition) {
            // Seeking ahead reloads the stream from the requested position
            val wasPlaying = player?.g() ?: true
            // The progress bar stays visible until the reload finishes.
            progressBar.visibility = View.VISIBLE
            player?.O0()
            val mediaItem = s1_2.e(url)
            player?.m(mediaItem, position * 1000)
            player?.x0()
            player?.F0(wasPlaying)
            player?.H(SeekCompletionListener(this))
        } else {
            // Backward or same-second seeks stay in the current stream, with no reload.
            player?.i(5, position * 1000)
        }
    }

    override fun stop() {
    }

    override fun resume() {
    }

    /**
     * Milliseconds are truncated to whole seconds here, for example 61999 becomes 61.
     */
    override fun getTotalDuration(): Int = p0_2.n(player?.d0()).toInt() / 1000

    override fun load(callback: PlayerCallback) {
        // The player is built only once. Repeat calls do nothing until release() clears the
        // player.
        if (player == null) {
            val trackParameters = trackSelectorLazy.value.l()
            // ULTRA passes true to C and never applies a bitrate. Every other quality passes false
            // and hands quality.bitrate to D.
            when (quality) {
                ShortsVideoQuality.ULTRA -> trackParameters.C(true)
                else -> {
                    trackParameters.C(false)
                    trackParameters.D(quality.bitrate)
                }
            }
            trackSelectorLazy.value.t(
                com.google.android.exoplayer2.trackselection.l_2(trackParameters)
            )

            // Create and prepare the player
            val builder = com.google.android.exoplayer2.x_2(context)
            val trackSelector = trackSelectorLazy.value
            // Track selector can only be set before the player is built
            g9.a_2.m(!builder.r)
            builder.e = com.google.android.exoplayer2.w(trackSelector, 0)
            player = builder.a()
            playerView.setPlayer(player)
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

            // Initialize custom controls
            seekBar = playerView.findViewById(R.id.seekBar)
            progressBar = playerView.findViewById(R.id.progressBar)
            muteButton = playerView.findViewById(R.id.btnMute)
            playPauseFrame = playerView.findViewById(R.id.flPlayPause)
            playPauseButton = playerView.findViewById(R.id.btnPlayPause)

            // Set up listeners
            player?.H(PlayerEventListener(this, callback))
            // The controller's visibility value is copied as-is to both play/pause views.
            playerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener {
                playPauseFrame.visibility = it
                playPauseButton.visibility = it
            })

            // Prepare the media source
            val mediaUri = Uri.parse(url)
            val mediaSource = buildMediaSource(mediaUri)
            player?.let {
                // Replace the playlist with the single HLS source
                val source = mediaSource as com.google.android.exoplayer2.source.a_2
                it.U0()
                val sources = Collections.singletonList(source)
                it.U0()
                it.U0()
                it.D0(sources, -1, -9223372036854775807L, true)
            }
            player?.x0()
        }
    }

    override fun showControls() {
        // This stays in step with mute(): 1f here and 0f there, with the muted flag updated to
        // match.
        player?.N0(1f)
        muted = false
    }

    override fun isPlaying(): Boolean = r6.i_2.j(player?.g())

    override fun skipAd() {
    }

    override fun requestAds() {
        player?.F0(true)
    }

    override fun addListener(listener: PlaybackListener) {
        this.listener = listener
    }

    override fun showAds() {
        playerView.setUseController(false)
        playerView.h()
    }

    override fun mute() {
        player?.N0(0f)
        muted = true
    }

    override fun isMuted(): Boolean = r6.i_2.j(player?.t0())

    override fun getCurrentPosition(): Int = p0_2.n(player?.Y()).toInt() / 1000

    override fun isReady(): Boolean = player == null

    override fun getAdConfig(): p5.b_2? = throw NullPointerException()

    override fun setAdsLoader(invoker: yi.s_2) {
    }

    override fun pause() {
        player?.F0(false)
    }

    fun buildMediaSource(uri: Uri): k0_2 {
        val bandwidthMeter = f9.w(context).a()
        val userAgent = l0_2.G(
            context,
            context.applicationInfo.packageName
        )
        val okHttpClient = ne.l_2.a()
            .addInterceptor(AuthInterceptor(userAgent))
            .build()
        val dataSourceFactory = g8.b_2(okHttpClient, userAgent, bandwidthMeter)

        val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)

        return hlsMediaSourceFactory.a(s1_2.d(uri))
    }

    override fun release() {
        // Polling is stopped before the player is released and cleared.
        loadJob?.cancel()
        loadJob = null
        player?.y0()
        player = null
    }

    fun updateSeekBar() {
        val currentPosition = p0_2.n(player?.Y())
        // Integer division truncates, so 4999 ms shows as 4.
        seekBar.progress = currentPosition.toInt() / 1000
    }

    fun startProgressUpdates() {
        loadJob?.cancel()
        loadJob = null
        // Cancelling first keeps only one collector running. When scope is null, no updates start
        // and loadJob stays null.
        loadJob = scope?.launch {
            positionFlow.collectLatest { updateSeekBar() }
        }
    }
}
