/*
 * Wraps a Dailymotion SDK player as a VideoPlayer. load asks the SDK to create the player and
 * hands this object to each listener built there. Until setup succeeds playerView is null, so
 * seek, pause, mute and play requests are dropped and isReady reports false. Fullscreen moves the
 * container out of its parent into a full-screen dialog and back, remembering the parent and
 * layout params in between. release sets a flag that the setup listener checks, so a view created
 * after release is destroyed instead of shown.
 */
package selsano.view.common.videoplayer

import app.videoplayer.PlayerActionInvoker
import ads.AdHandler
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.Orientation
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.ScaleMode
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.material.datepicker.e_2
import app.pip.DebouncedJobs
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DailymotionVideoPlayer(
    val context: Context,
    private val videoId: String,
    val playerId: String,
    val container: ViewGroup,
    @JvmField var muted: Boolean = false,
    val scaleMode: ScaleMode = ScaleMode.Fit,
    @JvmField val adHandler: AdHandler? = null,
    val extraParams: Map<String, String>? = null
) : VideoPlayer {
    val playerType: PlayerType = PlayerType.FENBENIX

    /**
     * Built on first use; a back press while fullscreen leaves fullscreen instead of closing the
     * dialog.
     */
    val dialog: Dialog by lazy {
        object : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (isFullscreen) {
                    exitFullscreen()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }
    /**
     * Only one listener is kept; addListener replaces any earlier one.
     */
    @JvmField
    var listener: PlaybackListener? = null
    @JvmField
    var playing: Boolean = false
    @JvmField
    var started: Boolean = false

    /**
     * Only read when setup succeeds, so it must be set before setup completes to start playback
     * automatically.
     */
    @JvmField
    var autoPlay: Boolean = false
    /**
     * Guards enterFullscreen and exitFullscreen so repeated calls return early.
     */
    var isFullscreen: Boolean = false
    @JvmField
    var duration: Int = 0

    @JvmField
    var currentPosition: Int = 0

    // The player view's measured size, as the last state report found it.
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    /**
     * Set by VideoPlayerSetupListener on success; null before that and after release.
     */
    var playerView: PlayerView? = null
    /**
     * Set by release and checked, then cleared, by the setup listener.
     */
    var released: Boolean = false
    /**
     * Saved by enterFullscreen and used by exitFullscreen to put the container back.
     */
    var originalParent: ViewGroup? = null
    var originalLayoutParams: ViewGroup.LayoutParams? = null
    @JvmField
    var callbacks: PlayerActionInvoker? = null


    override fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * Creation is asynchronous; VideoPlayerSetupListener calls playerCallback.onPrepared on
     * success or onUrlChanged with the error message on failure.
     */
    override fun load(playerCallback: PlayerCallback) {
        val params = PlayerParameters(
            customParams = extraParams,
            scaleMode = scaleMode,
            orientation = Orientation.Landscape
        )
        Dailymotion.createPlayer(
            context,
            playerId,
            videoId,
            parameters = params,
            playerEventListener = PlayerEventListener(this),
            videoEventListener = VideoEventListener(this),
            adEventListener = AdEventListener(this),
            playerSetupListener = VideoPlayerSetupListener(this, playerCallback)
        )
    }

    /**
     * The flag is set first so a setup that finishes later destroys its view instead of attaching
     * it; an existing view is detached from its parent and destroyed.
     */
    override fun release() {
        released = true
        (playerView?.parent as? ViewGroup)?.removeView(playerView)
        playerView?.destroy()
        playerView = null
    }

    /**
     * Does nothing; playback starts through requestAds or autoPlay.
     */
    override fun play() {
    }

    override fun getVideoId(): String = videoId

    override fun getAdConfig(): AdHandler {
        throw NullPointerException()
    }

    override fun addListener(playbackListener: PlaybackListener) {
        this.listener = playbackListener
    }

    override fun seekTo(position: Long) {
        playerView?.seekTo(position)
    }

    /**
     * Starts SDK playback directly on the view.
     */
    override fun requestAds() {
        playerView?.play()
    }

    /**
     * After entering fullscreen without forcing landscape, schedules a job that waits ten seconds
     * and calls skipAd, which leaves fullscreen again.
     */
    override fun stop() {
        /** Try going to fullscreen **/
        if (!isFullscreen) {
            enterFullscreen(false)
        }
        // The scope, timeout and debounce are left to their defaults (mask 7).
        DebouncedJobs.launchDebounced(null, 0L, suspend {
            delay(10.seconds)
            skipAd()
        } as Function1<*, *>, 7)

    }

    override fun isReady(): Boolean = playerView != null
    override fun pause() {
        playerView?.pause()
    }

    override fun getCurrentPosition(): Int {
        return currentPosition
    }


    override fun getTotalDuration(): Int {
        return duration
    }

    override fun resume() {
    }

    /**
     * Either flag being set counts as playing.
     */
    override fun isPlaying(): Boolean {
        return started || playing
    }

    /**
     * Seeks to the start without pausing or replaying.
     */
    override fun reset() {
        playerView?.seekTo(0L)
    }

    /**
     * Only leaves fullscreen; no ad call is made.
     */
    override fun skipAd() {
        if (isFullscreen) {
            exitFullscreen()
        }
    }

    override fun showAds() {
    }


    /**
     * Unmutes the view; the muted flag is cleared before the call, so it stays false even if the
     * SDK call throws.
     */
    override fun showControls() {
        muted = false
        try {
            playerView?.setMute(false)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * The flag is set only after the SDK call returns.
     */
    override fun mute() {
        playerView?.setMute(true)
        muted = true
    }

    override fun isMuted(): Boolean {
        return muted
    }

    override fun setAdsLoader(callbacks: PlayerActionInvoker) {
        this.callbacks = callbacks
    }

    /**
     * forceLandscape decides whether the activity is rotated; the container's parent and layout
     * params are saved so exitFullscreen can restore them.
     */
    fun enterFullscreen(forceLandscape: Boolean) {
        if (isFullscreen) {
            return
        }

        isFullscreen = true

        val activity = e_2.h(context) ?: run {
            Log.e("DailymotionPlayer", "No Activity found, cannot enter fullscreen")
            return
        }

        if (forceLandscape) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // A view can have only one parent, so the container is detached before it is added to the
        // dialog.
        container.let { view ->
            playerView?.notifyFullscreenChanged()

            originalParent = view.parent as? ViewGroup
            originalLayoutParams = view.layoutParams

            (view.parent as? ViewGroup)?.removeView(view)
            dialog.addContentView(
                view, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            dialog.show()
        }

        e_2.r(activity, false, dialog)
    }

    /**
     * Always asks for portrait on exit, whatever the orientation was before entering.
     */
    fun exitFullscreen() {
        if (!isFullscreen) {
            return
        }

        isFullscreen = false

        val activity = e_2.h(context) ?: run {
            Log.e("DailymotionPlayer", "No Activity found, cannot enter fullscreen")
            return
        }

        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        try {
            e_2.r(activity, true, dialog)

            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            playerView?.notifyFullscreenChanged()

            // If the container had no parent when fullscreen began, originalParent is null and the
            // container is only removed from the dialog.
            container.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                originalParent?.addView(view, originalLayoutParams)
            }

            dialog.dismiss()
        } catch (e: Exception) {
            // Exceptions while restoring are logged and not rethrown; isFullscreen was already
            // cleared.
            o8_2.v(
                DailymotionVideoPlayer::class.java,
                "DailymotionPlayer exception: ${e.message}"
            )
        }
    }
}
