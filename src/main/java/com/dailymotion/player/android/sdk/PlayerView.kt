/*
 * Keeps one PlayerContainerView that fills this FrameLayout and can be replaced through
 * registerContainerView; the WebView, ad container and cast controls are children of that
 * container. initialize starts a PlayerCreationTask on a main-thread coroutine scope and returns
 * at once, and registerPlayerWebView puts the WebView in place. Public commands pass through send,
 * which reaches the JS player through the WebView's bridge command sender, while speed and scale
 * mode go to the WebView directly. destroy cancels the scope and the cast jobs and drops the
 * WebView, so later commands do nothing.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import com.dailymotion.player.android.sdk.ima.ImaState
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.PlayerTracker
import com.dailymotion.player.android.sdk.utils.PublicApi
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.bridge.AlreadyPlayingEvent
import com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
import com.dailymotion.player.android.sdk.webview.bridge.CastModeEnteredEvent
import com.dailymotion.player.android.sdk.webview.bridge.CastModeExitedEvent
import com.dailymotion.player.android.sdk.webview.bridge.FullscreenChangedMessage
import com.dailymotion.player.android.sdk.webview.bridge.LoadCommand
import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand
import com.dailymotion.player.android.sdk.webview.bridge.PlayEvent
import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateRequestEvent
import com.dailymotion.player.android.sdk.webview.bridge.SeekCommand
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The view an app puts on screen. It holds one container with the player's WebView (and, while an
 * IMA ad or cast runs, their views) and sends the public commands to the JS player over the bridge.
 * Setup fills it in; until the WebView is registered, commands are dropped.
 */
@PublicApi
class PlayerView(context: Context) : FrameLayout(context) {
    internal var tracker: PlayerTracker? = null
    internal var playerId: String? = null
    internal var videoId: String? = null
    @JvmField
    internal val isPlayerWebViewReady = AtomicBoolean(false)
    @JvmField
    internal var castWrapper = CastWrapper(null, null)

    /**
     * A var because registerContainerView replaces it; every forwarding method reads the current
     * container, so commands follow the swap.
     */
    private var containerView = PlayerContainerView(context)
    /**
     * Kept by registerAdContainerView along with the ad container.
     */
    private var imaState: ImaState? = null
    private var castListener: Any? = null
    private var castDebugListener: Any? = null
    /**
     * Main dispatcher, so the creation task runs on the UI thread; once destroy cancels the scope,
     * a later initialize starts no task.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Runs one setup pass on the main thread; the result reaches setupListener only.
     */
    @JvmName("initialize\$sdk_release")
    internal fun initialize(
        playerId: String,
        videoId: String?,
        playlistId: String?,
        parameters: PlayerParameters,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?,
        setupListener: Dailymotion.PlayerSetupListener,
    ) {
        // The view's hash code, as text, goes to the task alongside the player and video ids.
        val task = PlayerCreationTask(
            this, playerId, videoId, hashCode().toString(), playlistId, parameters,
            playerListener, videoListener, adListener, setupListener,
        )
        scope.launch { task.create() }
    }

    @JvmName("registerPlayerWebView\$sdk_release")
    internal fun registerPlayerWebView(webView: PlayerWebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        containerView.playerWebView = webView
        // Index 0 puts the WebView first among the container's children, so an ad container or
        // cast controls added later draw above it.
        containerView.addView(webView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @JvmName("getContainerView\$sdk_release")
    internal fun getContainerView(): PlayerContainerView = containerView

    /**
     * Takes the container back (from the fullscreen dialog) and shows it in this view again.
     */
    @JvmName("registerContainerView\$sdk_release")
    internal fun registerContainerView(container: PlayerContainerView) {
        (container.parent as? ViewGroup)?.removeView(container)
        containerView = container
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun registerAdContainerView(adContainerView: AdContainerView, imaState: ImaState) {
        this.imaState = imaState
        containerView.adContainerView = adContainerView
        // Added last, so it draws above the WebView until bringPlayerWebViewToFront reorders them.
        containerView.addView(adContainerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun registerCastControlsView(castControlsView: CastControlsView) {
        containerView.castControlsView = castControlsView
        containerView.addView(castControlsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun getRegisteredCastControlsView(): CastControlsView? = containerView.castControlsView

    internal fun updateCastListener(listener: Any) {
        castListener = listener
    }

    internal fun updateCastDebugListener(observer: Any) {
        castDebugListener = observer
    }

    @JvmName("bringAdContainerToFront\$sdk_release")
    internal fun bringAdContainerToFront() {
        // bringToFront reorders only within the container; the safe call skips it when no ad
        // container is registered.
        containerView.adContainerView?.bringToFront()
    }

    @JvmName("bringPlayerWebViewToFront\$sdk_release")
    internal fun bringPlayerWebViewToFront() {
        containerView.playerWebView?.bringToFront()
    }

    @JvmName("triggerFullscreenRequestedEvent\$sdk_release")
    internal fun triggerFullscreenRequestedEvent() {
        // Hands the bridge's event handler a JSON event string directly, instead of sending a
        // command through the command sender.
        containerView.playerWebView?.bridge?.handleEvent("{\"event\":\"fullscreen_toggle_requested\"}")
    }

    @JvmName("enterCastMode\$sdk_release")
    internal fun enterCastMode() {
        send(CastModeEnteredEvent())
    }

    @JvmName("exitCastMode\$sdk_release")
    internal fun exitCastMode() {
        send(CastModeExitedEvent())
    }

    fun play() {
        send(PlayEvent())
    }

    fun pause() {
        send(AlreadyPlayingEvent())
    }

    /**
     * Position in seconds.
     */
    fun seekTo(position: Long) {
        // The position goes into the command unchanged; no range check is made here.
        send(SeekCommand(position))
    }

    fun setMute(mute: Boolean) {
        send(MuteCommand(mute))
    }

    fun setPlaybackSpeed(speed: Double) {
        // Goes to the WebView's own method, not through the bridge command sender; nothing happens
        // while no WebView is set.
        containerView.playerWebView?.setPlaybackSpeed(speed)
    }

    fun setScaleMode(scaleMode: String) {
        containerView.playerWebView?.setScaleMode(scaleMode)
    }

    /**
     * Asks the page for its state; the answer (a playerstate event) goes to callback.
     */
    fun getState(callback: PlayerStateCallback) {
        // The listener is set before the request goes out, so the reply finds it in place. Each
        // call replaces the previous listener, and with no WebView neither step happens, so
        // callback is never called.
        containerView.playerWebView?.bridge?.stateListener = PlayerStateCallbackAdapter(callback)
        send(PlayerStateRequestEvent())
    }

    /**
     * Tells the page that the app switched fullscreen on or off.
     */
    fun notifyFullscreenChanged() {
        send(FullscreenChangedMessage())
    }

    fun destroy() {
        // Cancelling the scope first stops a creation task still in progress at its next
        // suspension point.
        scope.cancel()
        castWrapper.cancelAllJobs()
        containerView.playerWebView?.let {
            containerView.removeView(it)
            it.destroy()
        }
        // Clearing the field makes every later send and direct WebView call a no-op.
        containerView.playerWebView = null
    }

    private fun send(command: BridgeCommand) {
        // Each of the three safe calls drops the command silently when its part is null.
        containerView.playerWebView?.bridge?.bridgeCommandSender?.sendCommand(command)
    }

    companion object {
        /**
         * The load job the main thread runs for a view: load the video or playlist, from startTime.
         */
        @JvmStatic
        fun e(view: PlayerView, videoId: String?, playlistId: String?, startTime: Long?): Any {
            // The companion can call the private send; a null videoId, playlistId or startTime is
            // passed to LoadCommand as is.
            view.send(LoadCommand(videoId, playlistId, startTime))
            // Returned as Any, so a caller that expects a value from the job gets Unit.
            return Unit
        }
    }

    @PublicApi
    interface PlayerStateCallback {
        fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState)
    }
}
