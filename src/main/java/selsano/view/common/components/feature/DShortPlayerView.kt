/*
 * Hosts one short-video page: it inflates the page layout into itself, binds the required child
 * views and wires the back and play buttons. Callers supply a ShortPlayerPageViewData through
 * setData and an ExoVideoPlayer through player. Speed and quality changes are written back to the
 * data, shown on the control buttons and pushed to the player. hide stops playback but keeps the
 * player, while release reports the watched second, unless skipNextSave is set, and then frees the
 * player. Reading currentVideoSecond converts the position and also reports progress at most once
 * every two seconds.
 */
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
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ui.PlayerView
import app.binding.ShortPlayerPageBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import selsano.view.common.components.core.RoundedImageView
import selsano.view.common.videoplayer.galvanix.ExoVideoPlayer
import selsano.view.common.videoplayer.galvanix.ProgressBarListener
import selsano.view.common.videoplayer.galvanix.ShortsVideoQuality
import selsano.view.utils.extensions.DrawableExtensions
import kotlinx.coroutines.CoroutineScope
import app.events.ViewFinder
import kotlin.math.roundToInt

class DShortPlayerView(
    context: Context, lifecycleScope: LifecycleCoroutineScope
) : ConstraintLayout(context, null, 0) {
    val scope: CoroutineScope = lifecycleScope
    val binding: ShortPlayerPageBinding
    /**
     * The JVM setter is renamed so it does not clash with setData below, which has the same JVM
     * signature.
     */
    @set:JvmName("assignData")
    var data: ShortPlayerPageViewData? = null
    var player: ExoVideoPlayer? = null

    /**
     * These controls are not assigned in this class; speed, quality and subtitle updates check
     * isInitialized before touching theirs.
     */
    lateinit var backButton: AppCompatImageView
    lateinit var speedButton: AppCompatTextView
    lateinit var subtitleButton: AppCompatTextView
    lateinit var qualityButton: AppCompatTextView
    lateinit var episodesButton: RoundedImageView
    lateinit var informationButton: RoundedImageView
    lateinit var watchLaterButton: RoundedImageView
    lateinit var shareButton: RoundedImageView
    lateinit var fullscreenButton: AppCompatImageView
    lateinit var episodeGradientTextView: GradientTextView
    lateinit var titleGradientTextView: GradientTextView
    lateinit var bottomControlsLayout: ConstraintLayout

    var isAdRequired = false

    /**
     * Playback position in milliseconds, converted to seconds by currentVideoSecond.
     */
    var currentPosition = 0
    /**
     * Wall-clock time of the last progress report; starting at 0 makes the first read report.
     */
    var lastSaveTimeMillis = 0L
    /**
     * One-shot flag: release skips its progress report once and then clears it.
     */
    var skipNextSave = false

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_short_player_page, this, false
        )
        // Inflated without attaching, then added as the single child so the page lives inside this
        // layout.
        addView(view)

        // Fails with the resource name of the first view missing from the layout
        fun missingView(id: Int): Nothing =
            ErrorReporter.missingView("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup ends in missingView when the view is absent; since that returns Nothing,
        // every value below is non-null.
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

        // The cast requires the layout's root to be a ConstraintLayout.
        binding = ShortPlayerPageBinding(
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
        binding.ivAdRequireBack.setOnClickListener(PlayerControlClickListener(this, 0))

        // Play button event
        binding.btnAdRequirePlay.setOnClickListener(PlayerControlClickListener(this, 3))
    }

    private var currentVideoSecond: Int
        get() {
            // Rounded to the nearest second, so 1,499 ms gives 1 and 1,500 ms gives 2.
            val currentSecond = (currentPosition / 1_000.0).roundToInt()

            val now = System.currentTimeMillis()
            // Progress is reported and lastWatchedTime stored only when two seconds have passed
            // since the last report, e.g. after a report at T a read at T+1,500 ms reports nothing
            // and one at T+2,000 ms does.
            if (now - lastSaveTimeMillis >= 2_000L) {
                lastSaveTimeMillis = now

                data?.let { it.onUpdateCurrentProcessListener(it, currentSecond, false) }
                data?.lastWatchedTime = currentSecond
            }
            return currentSecond
        }
        // Assigning has no effect; the value is always derived from the playback position
        set(value) {}

    fun setPlaybackSpeed(speed: Float) {
        data?.playbackSpeed = speed
        if (::speedButton.isInitialized) {
            // Shown as e.g. 1.5x; the blue outline marks normal speed only when the value is
            // exactly 1.
            speedButton.text = "${speed}x"
            speedButton.setBackgroundResource(if (speed == 1f) R.drawable.bg_stroke_blue else R.drawable.bg_stroke_white)
        }
        binding.pvPlayer.player?.let {
            // Only the speed changes; the player's current pitch is kept.
            it.playbackParameters = PlaybackParameters(speed, it.playbackParameters.pitch)
        }
    }

    // The first-frame listener re-applies the stored speed through this name.
    fun applyPlaybackSpeed(speed: Float) = setPlaybackSpeed(speed)

    /**
     * Stores the choice, updates the button, then reloads the current stream under a new bitrate
     * cap from the same position.
     */
    fun setQuality(quality: ShortsVideoQuality) {
        data?.videoQuality = quality
        if (::qualityButton.isInitialized) {
            qualityButton.text = binding.root.context.getString(quality.labelId)
            qualityButton.setBackgroundResource(
                if (quality.labelId == ShortsVideoQuality.HIGH.labelId) R.drawable.bg_stroke_blue else R.drawable.bg_stroke_white
            )
        }
        player?.let { exoVideoPlayer ->
            val trackSelector = exoVideoPlayer.trackSelectorLazy
            // Position and play state are captured before the reload; with no inner player they
            // fall back to the start and to playing.
            val currentPos = exoVideoPlayer.player?.currentPosition ?: 0L
            val playWhenReady = exoVideoPlayer.player?.playWhenReady ?: true
            exoVideoPlayer.progressBar.visibility = View.VISIBLE

            val builder =
                trackSelector.value.buildUponParameters()

            if (quality == ShortsVideoQuality.ULTRA) {
                // Allow max bitrate for HIGHEST quality
                builder.setForceHighestSupportedBitrate(true)
                builder.setMaxVideoBitrate(Int.MAX_VALUE)
            } else {
                // Set maximum bitrate for the selected quality
                builder.setForceHighestSupportedBitrate(false)
                builder.setMaxVideoBitrate(quality.bitrate)
            }

            // Parameters are applied before the source is rebuilt, so the reloaded stream is
            // selected under the new cap.
            trackSelector.value.setParameters(builder)

            val uri = Uri.parse(exoVideoPlayer.url)
            val mediaSource = exoVideoPlayer.buildMediaSource(uri)
            exoVideoPlayer.player?.let {
                // The player is stopped, given the new source and prepared, then seeks back to the
                // saved position and restores playWhenReady, so playback resumes where it was.
                it.stop()
                it.setMediaSource(mediaSource)
                it.prepare()
                it.seekTo(currentPos)
                it.playWhenReady = playWhenReady
                it.addListener(ProgressBarListener(exoVideoPlayer, it))
            }
        }
    }

    fun hide() {
        // Marks the page as not playing and notifies the data's listener; the player is only
        // stopped, not released, so it can be started again.
        data?.isPlaying = false
        data?.let { it.onPlayingChanged?.invoke(it) }
        binding.clRequiredAds.visibility = GONE
        player?.stop()
    }

    fun release() {
        if (!skipNextSave) {
            // The getter's report is throttled as well, so nothing is saved if a report happened
            // within the last two seconds.
            currentVideoSecond // Save before releasing
        }
        skipNextSave = false

        data?.selectedSubtitle = null
        if (::subtitleButton.isInitialized) subtitleButton.setBackgroundResource(R.drawable.bg_stroke_blue)

        // Rewound before release, then dropped so later calls see no player.
        player?.seekTo(0L)
        player?.release()
        player = null
    }

    /**
     * Requires watchLaterButton to be assigned first; unlike the other controls it is not checked
     * with isInitialized.
     */
    fun setWatchLaterState(isWatchLater: Boolean) {
        watchLaterButton.apply {
            setImageResource(
                if (isWatchLater) R.drawable.ic_shorts_check else R.drawable.ic_watch_later_shorts
            )
            background =
                DrawableExtensions.getDrawableCompat(this.context, if (isWatchLater) R.drawable.bg_short_watchlater_logo else R.drawable.bg_short_logo)
        }
    }

    fun setData(data: ShortPlayerPageViewData) {
        this.data = data
        binding.cover.visibility = GONE
        // The data's onScroll callback runs each time new data is bound.
        data.onScroll(data)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // UI variables
        binding.tvAdRequireTitle.text = data.title
        binding.tvAdRequireEpisodeInfo.text = "Bölüm ${data.episodeNumber}"

    }

    companion object {
        // Loading finished: the player's progress bar is hidden.
        @JvmStatic
        fun onLoadingEnded(view: DShortPlayerView) {
            // Does nothing when no player is attached.
            view.player?.let { it.progressBar.visibility = GONE }
        }
    }
}
