/*
 * A FrameLayout that inflates the ad layout, holds the video view and the controls overlay, and
 * routes pause, resume, mute and fullscreen actions to the VideoAdPlayerAdapter, the AdsManager
 * and the ImaCallback. initialize() creates the adapter and attaches the state, pod and progress
 * listeners, and mute, unmute and release have no adapter to act on until it runs.
 * initializeControlsView then gives the controls an AdPlaybackState callback and registers each
 * control with IMA as a friendly obstruction. The enableAdsControls flag outlives these calls, so
 * a disable made before the controls are set up still hides them.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.AdLogger
import com.dailymotion.player.android.sdk.ads.R
import com.dailymotion.player.android.sdk.ads.utils.AdsMarker
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

@AdsMarker
internal class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {

    internal var videoView: DmImaVideoView? = null
    internal var controlsView: AdControlsView? = null

    internal val jsonEncoder = JsonEncoder()
    internal var adCallback: ImaCallback? = null
    internal var videoAdPlayerAdapter: VideoAdPlayerAdapter? = null

    /**
     * Read by initializeControlsView and showControlsView; it defaults to true, so the controls
     * show unless disableAdsControls ran first.
     */
    private var enableAdsControls = true
    /**
     * Assigned from outside this class; pauseAd and resumeAd skip the IMA call while it is null.
     */
    internal var adsManager: AdsManager? = null

    // Main thread dispatcher to run actions on the main thread
    internal val mainThreadDispatcher = Handler(Looper.getMainLooper())

    init {
        // Inflate our IMA layout and add to this container.
        LayoutInflater.from(context).inflate(R.layout.dm_sdk_ads_container_view, this, true)
        // The nullable cast turns a missing view into null rather than an exception.
        videoView = findViewById<View>(R.id.videoView) as DmImaVideoView?
        videoView?.setMediaController(null)

        controlsView = findViewById(R.id.adControlsView)

        // Set the background color to black
        this.setBackgroundColor(Color.BLACK)
    }

    /**
     * Forwards to adCallback and does nothing if no callback has been set.
     */
    internal fun enterFullscreen() {
        adCallback?.onEnterFullscreen()
    }

    internal fun exitFullscreen() {
        adCallback?.onExitFullscreen()
    }

    /**
     * The adapter's muted flag is set before the controls are built so the adapter matches the
     * mute button; if initialize() has not run, only the button reflects isMuted.
     */
    internal fun initializeControlsView(
        adDisplayContainer: AdDisplayContainer,
        sdkFactory: ImaSdkFactory, callback: ImaManager.PlayerActionCallback? = null, isMuted: Boolean,
        isFullScreen: Boolean,
    ) {
        videoAdPlayerAdapter?.apply {
            muted = isMuted
        }

        controlsView?.apply {
            // AdPlaybackState wraps this container and the optional PlayerActionCallback and
            // becomes the controls' callback.
            this.initialize(
                isPlayButton = false,
                isMutedButton = isMuted,
                isFullscreenButton = isFullScreen,
                callback = AdPlaybackState(this@AdContainerView, callback)
            )
            // Register transparent view to IMA
            registerAdControlsViewForIMA(
                adDisplayContainer,
                sdkFactory,
                this@apply
            )

            // Apply disabled settings
            visibility = if (enableAdsControls) VISIBLE else GONE
        }
    }

    /**
     * Volume and the muted flag change only when both the adapter and its media player exist;
     * otherwise this does nothing.
     */
    private fun muteAd() {
        // mute the media player
        videoAdPlayerAdapter?.mediaPlayer?.apply {
            // mute the sound
            setVolume(0f, 0f)

            videoAdPlayerAdapter?.muted = true
        }
    }

    /**
     * Pauses the local video view first, then the AdsManager, then notifies adCallback.
     */
    private fun pauseAd() {
        videoView?.pause()
        AdLogger.log("pauseAd: BEFORE adsManager?.pause()")
        adsManager?.pause()
        AdLogger.log("pauseAd: AFTER adsManager?.pause()")
        adCallback?.adPause()
    }

    /**
     * Registers the whole control stack, then each child that is non-null, as VIDEO_CONTROLS
     * friendly obstructions. IMA then counts these views as player controls rather than as views
     * covering the ad.
     */
    private fun registerAdControlsViewForIMA(
        adDisplayContainer: AdDisplayContainer,
        sdkFactory: ImaSdkFactory,
        adControlsView: AdControlsView
    ) {
        // Add an FriendlyObstruction for the control stack
        adDisplayContainer.registerFriendlyObstruction(
            sdkFactory.createFriendlyObstruction(
                adControlsView,
                FriendlyObstructionPurpose.VIDEO_CONTROLS,
                "Stack for video controls"
            )
        )

        // Add the play/pause button
        adControlsView.playPauseButton?.let {
            // Buttons or labels the controls view lacks are null and are skipped, so only existing
            // views get registered.
            adDisplayContainer.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    it,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad player play pause button"
                )
            )
        }

        // Add the mute/unmute button
        adControlsView.toggleSoundButton?.let {
            adDisplayContainer.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    it,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad player mute unmute button"
                )
            )
        }

        // Add the fullscreen enter/exit button
        adControlsView.toggleFullscreenButton?.let {
            adDisplayContainer.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    it,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad player fullscreen enter exit button"
                )
            )
        }

        // Add the progress bar of the ad
        adControlsView.progressBar?.let {
            adDisplayContainer.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    it,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad progress bar"
                )
            )
        }

        // Add the countdown label showing the remaining time of the current ad
        adControlsView.countdownTextView?.let {
            adDisplayContainer.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    it,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad countdown label"
                )
            )
        }

        // Add the ad number position label (example 1/2)
        adControlsView.adPodTextView?.let {
            adDisplayContainer.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    it,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad number position label"
                )
            )
        }
    }

    /**
     * Mirrors pauseAd: the video view restarts first, then the AdsManager resumes, then adCallback
     * is told.
     */
    private fun resumeAd() {
        videoView?.start()
        adsManager?.resume()
        adCallback?.adResume()
    }

    /**
     * Setting volume 1f on both channels restores the media player to full volume. As with muteAd,
     * nothing changes without a media player.
     */
    private fun unMuteAd() {
        // unmute the media player
        videoAdPlayerAdapter?.mediaPlayer?.apply {
            // put back the sound
            setVolume(1f, 1f)

            videoAdPlayerAdapter?.muted = false
        }
    }

    // Keep in memory the enable settings if the controls view is not yet initialized
    fun disableAdsControls() {
        // Only sets the flag. Controls already visible stay visible, because showControlsView then
        // returns before touching them.
        enableAdsControls = false
    }

    fun enableAdsControls() {
        enableAdsControls = true
    }

    /**
     * The AudioManager may be null and is passed to the adapter as is. Each call builds a new
     * adapter and attaches an ImaAdStateListener and an ImaVideoPlayerListener (with an
     * ImaProgressReporter) to its callbacks, plus an ImaAdPodListener.
     */
    internal fun initialize() {
        // Set up a VideoAdPlayer to handle a video player provided by the SDK.
        val audioManager: AudioManager? =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        // Set up a customer player VideoAdPlayer.
        videoAdPlayerAdapter = VideoAdPlayerAdapter(videoView, audioManager)

        // Set callbacks
        videoAdPlayerAdapter?.apply {
            callbacks.add(ImaAdStateListener(this@AdContainerView))

            adPodInfoListener = ImaAdPodListener(this@AdContainerView)

            callbacks.add(ImaVideoPlayerListener(this@AdContainerView, ImaProgressReporter(this@AdContainerView)))
        }
    }

    /**
     * The button switches to its muted state even when muteAd had no media player to silence.
     */
    fun mute() {
        muteAd()
        controlsView?.showMutedButton()
    }

    fun pause() {
        pauseAd()
        controlsView?.showPlayButton()
    }

    /**
     * Resets the adapter's timer, player, muted flag, position, duration and listeners, then drops
     * it. mute, unMute and the muted setup in initializeControlsView then do nothing until
     * initialize() runs again.
     */
    internal fun release() {
        videoAdPlayerAdapter?.apply {

            AdLogger.log("release")

            trackingTimer?.cancel()
            trackingTimer = null

            // The player is released before the reference is cleared, so its native resources are
            // freed rather than left to the garbage collector.
            mediaPlayer?.release()
            mediaPlayer = null

            muted = false

            // Reset to 0 so a later ad does not resume from, or report, the previous ad's position
            // and length.
            savedPosition = 0
            duration = 0

            callbacks.clear()
        }

        videoAdPlayerAdapter = null
    }

    /**
     * Use a FrameLayout.LayoutParams to set the layout params of the videoView programmatically.
     */
    fun resizeVideoView() {
        // Create a new FrameLayout.LayoutParams with the desired configuration
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )

        // MATCH_PARENT in both directions with center gravity makes the video fill this container.
        videoView?.layoutParams = layoutParams
    }

    fun resume() {
        resumeAd()
        controlsView?.showPauseButton()
    }

    /**
     * Returns before any change when controls are disabled, so a disabled overlay is never shown
     * this way.
     */
    internal fun showControlsView(show: Boolean) {
        if (!enableAdsControls) {
            return
        }

        controlsView?.let {
            // Moves the controls above the video view in drawing order so they are drawn on top of
            // the ad.
            this.bringChildToFront(it)

            if (show) {
                it.visibility = VISIBLE
            } else {
                it.visibility = GONE
            }
        }
    }

    /**
     * Only updates the button; the actual fullscreen change goes through enterFullscreen and
     * exitFullscreen.
     */
    fun showEnterFullscreenButton() {
        controlsView?.showEnterFullscreenButton()
    }

    fun showExitFullscreenButton() {
        controlsView?.showExitFullscreenButton()
    }

    /**
     * As with mute(), the button updates even when unMuteAd found no media player.
     */
    fun unMute() {
        unMuteAd()
        controlsView?.showUnMuteButton()
    }
}
