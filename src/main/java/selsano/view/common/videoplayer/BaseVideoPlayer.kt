/*
 * Wraps an ExoPlayer in a base class that concrete players complete by supplying the host context,
 * container, player view, coroutine scope and live flag. load builds the player, binds the control
 * views from the player view's layout and attaches VideoPlayerListener, which then drives those
 * controls, so load must run before anything touches the lateinit views. buildMediaSource produces
 * an HLS source and wraps it with IMA ads when a video id is set. Fullscreen moves the container
 * into a lazily created dialog and later puts it back under its saved parent with its saved layout
 * params. release frees the ads loader, measurement adapter, player and progress job, after which
 * load can build a fresh player.
 */
package selsano.view.common.videoplayer

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.room.p0_2
import app.videoplayer.PlayerActionInvoker
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.datepicker.e_2
import exoplayer.ExoPlayerMeasurementAdapter
import extensions.isTrue
import selsano.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BaseVideoPlayer: VideoPlayer {

    abstract val hostContext: Context
    abstract val playerContainer: ViewGroup?
    abstract val playerView: PlayerView
    abstract val coroutineScope: CoroutineScope?

    val fullscreenDialogLazy: Lazy<Dialog> = lazy { object : Dialog(
        hostContext, android.R.style.Theme_Black_NoTitleBar
    ) {
        override fun onBackPressed() {
            exitFullscreen()
        }
    } }
    /**
     * Falls back to the host context when creating or reading the dialog throws, so callers still
     * get a usable context.
     */
    val contextLazy = lazy { try {
        fullscreenDialog.context
    } catch (_: Exception) {
        hostContext
    } }

    abstract fun isLive(): Boolean

    val fullscreenDialog: Dialog by fullscreenDialogLazy

    /**
     * Saved by enterFullscreen so exitFullscreen can reattach the container where it was, with its
     * old layout params.
     */
    var fullscreenParent: ViewGroup? = null
    var fullscreenLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Null until load runs and again after release; isReady and most methods check it.
     */
    @JvmField
    var player: ExoPlayer? = null
    /**
     * When true, playback starts as soon as the player first reports ready; setAutoPlay sets it.
     */
    var resumeOnReady: Boolean = true

    @JvmField
    val logTag = "ExoVideoPlayer"

    lateinit var seekBar: SeekBar
    lateinit var progressBar: ProgressBar
    lateinit var muteButton: AppCompatImageButton
    lateinit var settingsButton: FrameLayout
    lateinit var fullscreenButton: FrameLayout
    lateinit var flPlayPauseButton: FrameLayout
    lateinit var playPauseButton: AppCompatButton
    lateinit var tvTotalDuration: AppCompatTextView
    lateinit var tvCurrentDuration: AppCompatTextView
    lateinit var tvLive: AppCompatTextView
    var controlsListener: PlaybackListener? = null
    var adJob: Job? = null
    var adsLoader: ImaAdsLoader? = null
    var playStateCallback: PlayerActionInvoker? = null
    var controlsHidden = false
    var muted = false
    /**
     * Set on the first ready state and not cleared by release, so the first-ready setup in
     * VideoPlayerListener runs once per instance.
     */
    var ready = false
    var fullscreen = false

    var seekOffset = 0

    /** The quality picker's preselected row (the row last chosen; rows follow VideoQuality.entries). */
    var playbackState: Int = 0

    /** The chosen video quality: its bitrate caps the video tracks the player selects. */
    var currentQuality: VideoQuality = VideoQuality.DEFAULT
        set(value) {
            // Takes effect at once only when a player exists; buildUpon keeps every other
            // track-selection setting and replaces just the bitrate cap.
            field = value
            player?.let { it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().setMaxVideoBitrate(value.bitrate).build() }
        }

    /**
     * Emits the position in whole seconds once a second for as long as it is collected; flowOn
     * runs the loop on the main thread, where the player is read.
     */
    val positionFlow: Flow<Int> = flow {
        while (true) {
            emit(getCurrentPosition())
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)

    open val adOverlay: (() -> View)? = null

    /**
     * Returns early when a player already exists, so repeated calls keep the first player and its
     * listener.
     */
    override fun load(callback: PlayerCallback?) {
        if (player != null) return

        player = ExoPlayer.Builder(hostContext).build()
        playerView.player = player
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)

        // The control views are bound before the listener is added, because VideoPlayerListener
        // reads these lateinit fields as soon as callbacks arrive.
        playerView.let { view ->
            seekBar = view.findViewById(R.id.seekBar)
            progressBar = view.findViewById(R.id.progressBar)
            muteButton = view.findViewById(R.id.btnMute)
            settingsButton = view.findViewById(R.id.flSettings)
            fullscreenButton = view.findViewById(R.id.flFullscreen)
            flPlayPauseButton = view.findViewById(R.id.flPlayPause)
            playPauseButton = view.findViewById(R.id.btnPlayPause)
            tvTotalDuration = view.findViewById(R.id.tvTotalDuration)
            tvCurrentDuration = view.findViewById(R.id.tvCurrentDuration)
            tvLive = view.findViewById(R.id.tvLive)
            player?.let { exo ->
                adConfig?.apply {
                    val context = hostContext
                    val live = isLive()
                    // Any previous measurement adapter is released before a new one is bound to
                    // this player.
                    releaseAdapter()
                    measurementAdapter = ExoPlayerMeasurementAdapter(context, exo, live)
                }
            }
        }

        player?.addListener(VideoPlayerListener(this, callback))
        playerView.setControllerVisibilityListener(VisibilityListener(this, 0))
    }

    override fun isMuted(): Boolean = muted

    override fun requestAds() {
        player?.playWhenReady = true
    }

    override fun getCurrentPosition(): Int {
        // The player reports milliseconds and the division truncates to whole seconds, e.g. 65400
        // ms gives 65.
        return p0_2.n(player?.currentPosition).toInt() / 1000
    }

    override fun getTotalDuration(): Int {
        return p0_2.n(player?.duration).toInt() / 1000
    }

    override fun addListener(listener: PlaybackListener) {
        this.controlsListener = listener
    }

    override fun setAdsLoader(playStateCallback: PlayerActionInvoker) {
        this.playStateCallback = playStateCallback
    }

    override fun play() {
        playerView.run {
            useController = true
            showController()
        }
    }

    /**
     * The seek bar passes whole seconds here, so multiplying by 1000 gives the millisecond
     * position the player expects, e.g. 90 becomes 90000.
     */
    override fun seekTo(positionMs: Long) {
        // 5: seek within the current media item
        player?.seekTo(positionMs * 1000)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        resumeOnReady = autoPlay
    }

    override fun reset() {
        // Seeks to the default position of the current item (unset time)
        player?.let { it.seekTo(it.currentMediaItemIndex, -9223372036854775807L) }
    }

    override fun resume() {
    }

    override fun isReady(): Boolean = player != null

    /**
     * Releases the ads loader before the player it was bound to; clearing player makes isReady
     * false and lets load build a new one.
     */
    override fun release() {
        adsLoader?.release()
        adsLoader = null
        adConfig?.releaseAdapter()
        player?.release()
        player = null
        adJob?.cancel()
        adJob = null
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    override fun isPlaying(): Boolean {
        return (player?.isPlaying).isTrue()
    }

    /**
     * Enters fullscreen without forcing landscape when not already fullscreen; the icon update is
     * posted to the view's queue, so it runs after this call returns.
     */
    override fun stop() {
        if (!fullscreen) {
            enterFullscreen(false)
        }
        playerView.post { updateFullscreenIcon() }
    }

    /**
     * Sets volume to 0 only once; the muted flag keeps repeated calls from changing anything.
     */
    override fun mute() {
        if (!muted) {
            player?.volume = 0f
            muted = true
        }
    }

    /**
     * Restores full volume and clears the muted flag when muted; otherwise does nothing.
     */
    override fun showControls() {
        if (muted) {
            player?.volume = 1f
            muted = false
        }
    }

    /**
     * Disables and hides the player view's built-in controller.
     */
    override fun showAds() {
        playerView.useController = false
        playerView.hideController()
    }

    override fun skipAd() {
        exitFullscreen()
    }

    /**
     * Moves the seek bar, whose scale is whole seconds, and shows the same position as text, e.g.
     * 125000 ms sets progress 125 and text 02:05.
     */
    fun updateProgress() {
        val millis = p0_2.n(player?.currentPosition)
        seekBar.progress = millis.toInt() / 1000
        val timeText = formatTime(millis)
        tvCurrentDuration.text = timeText
        Log.d(logTag, "current duration -> $timeText")
    }

    /**
     * Only the seek-related views and the settings button change; the mute, fullscreen and
     * play/pause buttons keep their visibility.
     */
    fun setControlsVisible(visible: Boolean) {
        val normalVisibility = if (visible) View.VISIBLE else View.GONE
        seekBar.visibility = normalVisibility
        settingsButton.visibility = normalVisibility
        tvTotalDuration.visibility = normalVisibility
        tvCurrentDuration.visibility = normalVisibility
    }

    /**
     * Cancels any running loop first so at most one updates the views; with no coroutine scope no
     * loop starts and adJob stays null.
     */
    fun startProgressJob() {
        adJob?.cancel()
        adJob = null
        adJob = coroutineScope?.launch {
            while (isActive) {
                updateProgress()
                delay(1000)
            }
        }
    }

    /**
     * Builds an HLS source from the URI; with a non-empty video id it is wrapped in an
     * AdsMediaSource whose ad tag URI embeds that id.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(hostContext).build()
        val userAgent = Util.getUserAgent(hostContext, hostContext.applicationInfo.packageName)
        val dataSourceFactory = DefaultDataSourceFactory(hostContext, userAgent, bandwidthMeter)
        val hlsFactory = HlsMediaSource.Factory(dataSourceFactory)
        val mediaSource = hlsFactory.createMediaSource(
            MediaItem.fromUri(uri)
        )

        val videoId = videoId
        if (!videoId.isNullOrEmpty()) {
            val adsUri = "https://www.media-portal.example/actions/ad/vmap/$videoId?part=1&partCount=1&ismobile=true&platform=android".toUri()
            val adDataSpec = DataSpec(adsUri)

            // The previous loader is released so only one is tied to the player; the new loader's
            // ad events go to AdEventHandler.
            adsLoader?.release()
            adsLoader = ImaAdsLoader.Builder(hostContext.applicationContext)
                .setAdEventListener(AdEventHandler(this))
                .build().apply {
                setPlayer(player)
            }

            // The same HLS factory serves the ad media, and the player view is given as the view
            // the ads draw over.
            return AdsMediaSource(
                mediaSource,
                adDataSpec,
                adsUri,
                hlsFactory,
                adsLoader!!,
                playerView
            )
        } else {
            return mediaSource
        }
    }

    /**
     * Does nothing when already fullscreen; when no activity is found it only logs, leaving the
     * flag false.
     */
    fun enterFullscreen(orientationChange: Boolean) {
        if (fullscreen) return
        val activity = e_2.h(hostContext)
        activity?.let {
            fullscreen = true
            updateFullscreenIcon()

            if (orientationChange) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // The parent and layout params are saved first; the container is detached because a
            // view can have only one parent, and addContentView would fail otherwise.
            playerContainer?.let { container ->
                fullscreenParent = container.parent as? ViewGroup
                fullscreenLayoutParams = container.layoutParams
                (container.parent as? ViewGroup)?.removeView(container)
                fullscreenDialog.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            fullscreenDialog.show()
            e_2.r(activity, false, fullscreenDialog)
        } ?: run {
            Log.e("ExoVideoPlayer", "No Activity found, cannot enter fullscreen")
        }
    }

    fun updateFullscreenIcon() {
        playerView.findViewById<AppCompatImageView>(R.id.btnFullscreen)
            .setImageResource(
                if (fullscreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen
            )
    }

    /**
     * Any exception is swallowed; since the flag is cleared first, a failure partway still leaves
     * fullscreen false.
     */
    fun exitFullscreen() {
        if (!fullscreen) return
        try {
            val activity = e_2.h(hostContext)
            activity?.let {
                fullscreen = false
                updateFullscreenIcon()
                e_2.r(activity, true, fullscreenDialog)
                fullscreenDialog.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                // Portrait is forced on exit whatever the orientation was before entering.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                playerContainer?.let { container ->
                    (container.parent as? ViewGroup)?.removeView(container)
                    fullscreenParent?.addView(container, fullscreenLayoutParams)
                }
                fullscreenDialog.dismiss()
            } ?: run {
                Log.e("ExoVideoPlayer", "No Activity found, cannot enter fullscreen")
            }
        } catch (_: Exception) {
            // Errors while restoring the player are ignored
        }
    }

    /**
     * Hiding registers the controls layout with the IMA ad display container as a friendly
     * obstruction for video controls; showing unregisters every registered obstruction, not just
     * this one.
     */
    fun updateObstructions(hide: Boolean) {
        controlsHidden = hide
        setControlsVisible(!hide)
        if (hide) {
            ImaSdkFactory.getInstance()
                .createFriendlyObstruction(
                    playerView.findViewById(R.id.clUiControls),
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    null
                )
                .run {
                    adsLoader?.adDisplayContainer?.registerFriendlyObstruction(this)
                }
        } else {
            adsLoader?.adDisplayContainer?.unregisterAllFriendlyObstructions()
        }
    }

    companion object {
        /**
         * Whole seconds are split into parts, and hours appear only when nonzero, e.g. 3725000 ms
         * gives 01:02:05 while 125000 ms gives 02:05.
         */
        fun formatTime(durationMs: Long): String {
            val hours = durationMs / 1000 / 3600
            val minutes = (durationMs / 1000 % 3600) / 60
            val seconds = durationMs / 1000 % 60

            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }
}
