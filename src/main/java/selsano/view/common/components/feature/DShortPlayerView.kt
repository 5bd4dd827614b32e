package selsano.view.common.components.feature

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import checks.PlayerChecks
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import app.binding.PrimeTimeBinding
import errors.Errors
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import selsano.view.common.components.core.RoundedImageView
import selsano.view.common.videoplayer.galvanix.ExoVideoPlayer
import selsano.view.common.videoplayer.galvanix.QualitySwitchListener
import selsano.view.common.videoplayer.galvanix.ShortsVideoQuality
import selsano.view.utils.extensions.getDrawableCompat
import kotlinx.coroutines.CoroutineScope
import app.events.ViewFinder
import kotlin.math.roundToInt

/**
 * Page view for one short that inflates its own layout and runs work in the lifecycle scope passed
 * in.
 */
class DShortPlayerView(
    context: Context, lifecycleScope: LifecycleCoroutineScope
) : ConstraintLayout(context, null, 0) {
    val scope: CoroutineScope = lifecycleScope
    val binding: PrimeTimeBinding
    private var data: DShortPageViewData? = null
    var player: ExoVideoPlayer? = null

    var closeButton: AppCompatImageView? = null
    lateinit var speedButton: AppCompatTextView
    var subtitleButton: AppCompatImageView? = null
    var captionButton: AppCompatTextView? = null
    lateinit var qualityButton: AppCompatTextView
    var likeButton: RoundedImageView? = null
    var commentButton: RoundedImageView? = null
    lateinit var watchLaterButton: RoundedImageView
    var shareButton: RoundedImageView? = null
    var infoText: GradientTextView? = null
    var titleText: GradientTextView? = null
    var adRequireLayout: ConstraintLayout? = null

    var isAdRequired = false

    /**
     * Playback position in milliseconds; currentVideoSecond rounds it to whole seconds.
     */
    var currentPositionMs = 0
    var lastSaveTimeMillis = 0L
    /**
     * When true, the next release skips saving progress. release always clears it again.
     */
    var skipNextSave = false

    init {
        // Inflated against this view for its layout params, but attached by addView below.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_short_player_page, this, false
        )
        addView(view)

        // Fails with the resource name of the first view missing from the layout
        fun missingView(id: Int): Nothing =
            Errors.fail("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by ID. A missing one fails at construction, naming the
        // resource, instead of on first use.
        val btnAdRequirePlay = ViewFinder.findChildViewById(R.id.btnAdRequirePlay, view) as AppCompatButton?
            ?: missingView(R.id.btnAdRequirePlay)
        val clRequiredAds = ViewFinder.findChildViewById(R.id.cl_required_ads, view) as ConstraintLayout?
            ?: missingView(R.id.cl_required_ads)
        val cover = ViewFinder.findChildViewById(R.id.cover, view) as AppCompatImageView?
            ?: missingView(R.id.cover)
        val ivAdRequireBack = ViewFinder.findChildViewById(R.id.ivAdRequireBack, view) as AppCompatImageView?
            ?: missingView(R.id.ivAdRequireBack)
        val pvPlayer = ViewFinder.findChildViewById(R.id.pvPlayer, view) as PlayerView?
            ?: missingView(R.id.pvPlayer)
        val tvAdRequireEpisodeInfo =
            ViewFinder.findChildViewById(R.id.tv_ad_require_episode_info, view) as GradientTextView?
                ?: missingView(R.id.tv_ad_require_episode_info)
        val tvAdRequireTitle = ViewFinder.findChildViewById(R.id.tv_ad_require_title, view) as GradientTextView?
            ?: missingView(R.id.tv_ad_require_title)
        val videoPlayerContainer = ViewFinder.findChildViewById(R.id.videoPlayerContainer, view) as FrameLayout?
            ?: missingView(R.id.videoPlayerContainer)

        // The layout root must be a ConstraintLayout or this cast throws.
        binding = PrimeTimeBinding(
            view as ConstraintLayout,
            btnAdRequirePlay,
            clRequiredAds,
            cover,
            ivAdRequireBack,
            pvPlayer,
            tvAdRequireEpisodeInfo,
            tvAdRequireTitle,
            videoPlayerContainer
        )

        // Back button event
        binding.ivAdRequireBack.setOnClickListener(PlayerPageClickListener(this, 0))

        // Play button event
        binding.btnAdRequirePlay.setOnClickListener(PlayerPageClickListener(this, 3))
    }

    private var currentVideoSecond: Int
        get() {
            // Rounded to the nearest second, so 12,499 ms gives 12 and 12,500 ms gives 13.
            val currentSecond = (currentPositionMs / 1_000.0).roundToInt()

            val now = System.currentTimeMillis()
            // Reading saves progress at most once every 2,000 ms. Reads inside that window return
            // the value without reporting or storing it.
            if (now - lastSaveTimeMillis >= 2_000L) {
                lastSaveTimeMillis = now

                data?.let { it.progressListener.onProgress(it, currentSecond, false) }
                data?.lastWatchedSecond = currentSecond
            }
            return currentSecond
        }
        // Assigning has no effect; the value is always derived from the playback position
        set(value) {}

    fun setPlaybackSpeed(speed: Float) {
        data?.playbackSpeed = speed
        // The button may not be assigned yet. The speed is still stored and applied to the player.
        // Blue marks normal speed (1x).
        if (::speedButton.isInitialized) {
            speedButton.text = "${speed}x"
            speedButton.setBackgroundResource(if (speed == 1f) R.drawable.bg_stroke_blue else R.drawable.bg_stroke_white)
        }
        binding.pvPlayer.player?.let {
            // Only the speed changes; the current pitch is kept.
            it.playbackParameters = PlaybackParameters(speed, it.playbackParameters.pitch)
        }
    }

    fun setQuality(quality: ShortsVideoQuality) {
        data?.videoQuality = quality
        if (::qualityButton.isInitialized) {
            qualityButton.text = binding.rootView.context.getString(quality.labelId)
            qualityButton.setBackgroundResource(
                if (quality.labelId == ShortsVideoQuality.HIGH.labelId) R.drawable.bg_stroke_blue else R.drawable.bg_stroke_white
            )
        }
        // The stored quality and the label update even when the player is unusable. Playback is
        // rebuilt only for a usable player.
        player.takeIf { PlayerChecks.isUsable(it) }?.let { exoVideoPlayer ->
            val trackSelector = exoVideoPlayer.trackSelectorLazy
            // Position and play state are captured before the stop below. With no inner player
            // they default to 0 and playing.
            val currentPos = exoVideoPlayer.player?.currentPosition ?: 0L
            val playWhenReady = exoVideoPlayer.player?.playWhenReady ?: true
            exoVideoPlayer.progressBar.visibility = View.VISIBLE

            val builder =
                (trackSelector.value as DefaultTrackSelector).buildUponParameters()

            // ULTRA lifts the cap; every other quality caps video bitrate at its own value.
            if (quality == ShortsVideoQuality.ULTRA) {
                // Allow max bitrate for HIGHEST quality
                builder.setForceHighestSupportedBitrate(true)
            } else {
                // Set maximum bitrate for the selected quality
                builder.setForceHighestSupportedBitrate(false)
                builder.setMaxVideoBitrate(quality.bitrate)
            }

            (trackSelector.value as DefaultTrackSelector).setParameters(builder)

            val uri = Uri.parse(exoVideoPlayer.url)
            val mediaSource = exoVideoPlayer.buildMediaSource(uri)
            exoVideoPlayer.player?.let {
                // The source is rebuilt so the new track parameters take effect. The saved
                // position and play state are then restored.
                it.stop()
                it.setMediaSource(mediaSource)
                it.prepare()
                it.seekTo(currentPos)
                it.playWhenReady = playWhenReady
                it.addListener(QualitySwitchListener(exoVideoPlayer, it))
            }
        }
    }

    fun hide() {
        data?.isPlaying = false
        // Listeners learn that playback stopped before the player itself is stopped.
        data?.let { it.onPlayingChanged?.invoke(it) }
        binding.clRequiredAds.visibility = GONE
        player?.stop()
    }

    fun release() {
        if (!skipNextSave) {
            // Reading the property saves progress, subject to the 2-second throttle.
            currentVideoSecond // Save before releasing
        }
        skipNextSave = false

        data?.selectedSubtitle = null
        captionButton?.setBackgroundResource(R.drawable.bg_stroke_blue)

        player?.seekTo(0L)
        player?.release()
        player = null
    }

    fun setWatchLaterState(isWatchLater: Boolean) {
        // watchLaterButton is lateinit and unchecked here, so it must be assigned before this is
        // called.
        watchLaterButton.apply {
            setImageResource(
                if (isWatchLater) R.drawable.ic_shorts_check else R.drawable.ic_watch_later_shorts
            )
            background =
                this.context.getDrawableCompat(if (isWatchLater) R.drawable.bg_short_watchlater_logo else R.drawable.bg_short_logo)
        }
    }

    fun setData(data: DShortPageViewData) {
        this.data = data
        binding.cover.visibility = GONE
        // onBind receives the same data just stored, after the cover is hidden.
        data.onBind(data)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // UI variables
        binding.tvAdRequireTitle.text = data.heading
        binding.tvAdRequireEpisodeInfo.text = "Bölüm ${data.episodeNumber}"

    }
}
