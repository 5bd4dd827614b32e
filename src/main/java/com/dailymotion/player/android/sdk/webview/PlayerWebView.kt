/*
 * A WebView that hosts the JavaScript player and forwards settings to it through a
 * WebViewPlayerController. loadPlayer runs first: it hands the controller this view, the listeners
 * and the setup handler, then loads a blank page followed by the player page. Each setter wraps
 * its value in a bridge command and passes it to the controller's command sender. The ad tag URL
 * is the exception: it is stored on the controller instead of sent.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.PlayerSetupHandler
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.ScaleModeCommand
import com.dailymotion.player.android.sdk.webview.bridge.QualityCommand
import com.dailymotion.player.android.sdk.webview.bridge.SetAdsConfigCommand
import com.dailymotion.player.android.sdk.webview.bridge.SpeedCommand
import com.dailymotion.player.android.sdk.webview.bridge.SubtitleCommand

internal class PlayerWebView(
    context: Context,
    @JvmField internal val bridge: WebViewPlayerController,
    private val logTag: String,
) : WebView(context) {

    /**
     * JavaScript is enabled so the web player can run; DOM storage is also on, and media may start
     * without a user gesture.
     */
    init {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * The controller is prepared before any URL loads, so it already holds the view and listeners
     * when the page starts.
     */
    suspend fun loadPlayer(
        playerConfiguration: PlayerConfiguration?,
        sdkPageUrl: String,
        playerView: PlayerView,
        playerSetupHandler: PlayerSetupHandler,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?,
    ) {
        // Setup
        bridge.prepare(
            playerConfiguration,
            playerView,
            this@PlayerWebView,
            playerSetupHandler,
            playerListener,
            videoListener,
            adListener,
        )

        // setRendererPriorityPolicy exists from API 26; passing false keeps the important priority
        // even when the view is not visible.
        if (Build.VERSION.SDK_INT >= 26) {
            setRendererPriorityPolicy(RENDERER_PRIORITY_IMPORTANT, false)
        }

        PlayerLogger.validateMessage(
            "[$logTag] Loading blank url ...",
        )
        // A blank page is requested before the player page, and both loads are issued in this
        // order on the same view.
        loadUrl("about:blank:")

        // Load player
        PlayerLogger.validateMessage(
            "[$logTag] Loading JS Player ...",
        )
        loadUrl(sdkPageUrl)
    }

    /**
     * No command is sent here; the value only takes effect when the controller later reads
     * adTagUrl.
     */
    fun setCustomAdTagUrl(customAdTagUrl: String) {
        bridge.adTagUrl = customAdTagUrl
    }

    /**
     * The map is sent as a SetAdsConfigCommand right away, with no check that loadPlayer has run.
     */
    fun setCustomConfig(customConfig: Map<String, String>) {
        bridge.bridgeCommandSender.sendCommand(
            command = SetAdsConfigCommand(customConfig),
        )
    }

    /**
     * The speed is passed through unchecked; for example, 1.5 becomes SpeedCommand(1.5).
     */
    fun setPlaybackSpeed(speed: Double) {
        bridge.bridgeCommandSender.sendCommand(
            command = SpeedCommand(speed),
        )
    }

    /**
     * The quality string is forwarded as given, with no check against any list of qualities.
     */
    fun setQuality(quality: String) {
        bridge.bridgeCommandSender.sendCommand(
            command = QualityCommand(quality),
        )
    }

    /**
     * The scale mode string is forwarded as given inside a ScaleModeCommand.
     */
    fun setScaleMode(scaleMode: String) {
        bridge.bridgeCommandSender.sendCommand(
            command = ScaleModeCommand(scaleMode),
        )
    }

    /**
     * The language string is forwarded as given inside a SubtitleCommand.
     */
    fun setSubtitles(language: String) {
        bridge.bridgeCommandSender.sendCommand(
            command = SubtitleCommand(language),
        )
    }
}
