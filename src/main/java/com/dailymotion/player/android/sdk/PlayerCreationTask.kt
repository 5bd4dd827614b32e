/*
 * Builds one player for an existing PlayerView. It first replaces the view's tracker and starts
 * background event sending. Next it fetches a player configuration, but only when the ads library
 * is present. It then builds the player page URL from the parameters and wires a WebView to a
 * controller, bridge and clients. Finally it hands everything to webView.loadPlayer together with
 * a PlayerSetupHandler that holds the setup listener. create is suspending: only the configuration
 * request switches to the IO dispatcher, and all other steps, WebView construction included, run
 * on the caller's dispatcher.
 */
package com.dailymotion.player.android.sdk

import android.net.Uri
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastListener
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaWrapperFactory
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.EventBatch
import com.dailymotion.player.android.sdk.tracker.EventContext
import com.dailymotion.player.android.sdk.tracker.EventSendJob
import com.dailymotion.player.android.sdk.tracker.PlayerTracker
import com.dailymotion.player.android.sdk.tracker.TrackingListener
import com.dailymotion.player.android.sdk.utils.PlayerConfigFetcher
import com.dailymotion.player.android.sdk.utils.PlayerConfigRequest
import com.dailymotion.player.android.sdk.webview.BlankPosterChromeClient
import com.dailymotion.player.android.sdk.webview.InternalDataBuilder
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.PlayerWebViewClient
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController
import com.dailymotion.player.android.sdk.webview.bridge.BridgeCommandSender
import com.dailymotion.player.android.sdk.webview.bridge.JavascriptBridge
import com.dailymotion.player.android.sdk.webview.error.ErrorFactory
import com.dailymotion.player.android.sdk.webview.events.PlayerEventParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

internal class PlayerCreationTask(
    private val view: PlayerView,
    private val playerId: String,
    private val videoId: String?,
    private val logTag: String,
    private val playlistId: String?,
    private val parameters: PlayerParameters,
    private val playerListener: PlayerListener?,
    private val videoListener: VideoListener?,
    private val adListener: AdListener?,
    private val setupListener: Dailymotion.PlayerSetupListener
) {
    suspend fun create() {
        // Detaches listeners from the tracker of an earlier creation on the same view before that
        // tracker is replaced.
        view.tracker?.trackingListeners?.clear()
        // The tracker receives the application context rather than the view's context, plus the
        // view's hash code as a string.
        val tracker = PlayerTracker(
            view.context.applicationContext.applicationContext,
            view.hashCode().toString(),
            playerId,
            videoId,
        )
        // forEach is inline, so this return exits create itself. No WebView is built and the setup
        // listener is never called.
        Dailymotion.watcherList.forEach {
            if (it != null) {
                Logger.reportUnexpected()
                return
            }
            tracker.trackingListeners.add(TrackingListener())
        }

        val eventContext = EventContext(
            tracker.context,
            tracker.sessionId,
            tracker.playerId,
            tracker.videoId
        )
        val batch = EventBatch(eventContext)
        // The job runs in a fresh scope that is not tied to the caller, so cancelling the caller's
        // coroutine does not stop it.
        CoroutineScope(Dispatchers.IO).launch {
            EventSendJob(tracker, batch).run()
        }
        view.tracker = tracker
        view.playerId = playerId
        view.videoId = videoId
        // Without the ads library, config stays null and loadPlayer receives null.
        val config = if (Dailymotion.isAdsSdkAvailable()) {
            PlayerLogger.validateMessage("[$logTag] Requesting Player configuration ...")
            val configRequest = PlayerConfigRequest(playerId, listOf("enable_ads_controls"))
            // create suspends here until the fetch returns; the logging in also runs after it.
            withContext(Dispatchers.IO) {
                PlayerConfigFetcher(configRequest).execute()
            }.also {
                PlayerLogger.validateMessage("[$logTag] Requested Player configuration? $it")
            }
        } else {
            null
        }
        // Example: playerId "abc", videoId "v1" and default parameters give
        // /player/abc.html?video=v1&startTime=0&loop=false&scaleMode=fit&mute=false under the base
        // URL.
        val builder = Uri
            .parse("${parameters.envUrl.baseUrl}/player/$playerId.html")
            .buildUpon()
        if (videoId != null) {
            builder.appendQueryParameter("video", videoId)
        }
        if (playlistId != null) {
            builder.appendQueryParameter("playlist", playlistId)
        }
        builder.appendQueryParameter("startTime", parameters.startTime.toString())
        builder.appendQueryParameter("loop", parameters.loop.toString())
        builder.appendQueryParameter("scaleMode", parameters.scaleMode.stringValue)
        builder.appendQueryParameter("mute", parameters.mute.toString())
        // Each custom key is wrapped as customConfig[key]; appendQueryParameter percent-encodes
        // the brackets and values.
        parameters.customParams?.forEach { (key, value) ->
            builder.appendQueryParameter("customConfig[$key]", value)
        }
        // Appended last and never replacing earlier entries, so a key such as "mute" set here
        // yields a second mute parameter.
        parameters.queryStringParameterMap.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }
        val playerUrl = builder.build().toString()
        LogUtils.appendAndLog(StringBuilder("["), logTag, "] Creating WebView ...")
        val context = view.context
        // Without the cast library the wrapper still exists but holds nulls, so
        // InternalDataBuilder always gets a CastWrapper.
        val castWrapper = if (Dailymotion.isCastSdkAvailable()) {
            CastWrapper(DependencyManager.createCastManager(context), CastListener())
        } else {
            CastWrapper(null, null)
        }
        val internalDataBuilder = InternalDataBuilder(parameters, castWrapper)
        val eventParser = PlayerEventParser()
        val mainThreadDispatcher = MainThreadDispatcher()
        val errorFactory = ErrorFactory()
        val consentManager = ConsentManager(logTag)
        val imaWrapperFactory = ImaWrapperFactory()
        val commandSender = BridgeCommandSender(logTag)
        val javascriptBridge = JavascriptBridge(context, internalDataBuilder, mainThreadDispatcher, logTag)
        val controller = WebViewPlayerController(
            commandSender,
            javascriptBridge,
            eventParser,
            errorFactory,
            consentManager,
            imaWrapperFactory,
            logTag,
        )
        val webView = PlayerWebView(context, controller, logTag)
        // The web client shares the same dispatcher and controller instances as the bridge, so
        // both paths reach one controller.
        webView.webViewClient = PlayerWebViewClient(mainThreadDispatcher, controller, logTag)
        webView.webChromeClient = BlankPosterChromeClient()
        LogUtils.appendAndLog(StringBuilder("["), logTag, "] Created WebView")
        // Marks the view as not ready on every creation, including when a view is reused.
        view.isPlayerWebViewReady.set(false)
        LogUtils.appendAndLog(StringBuilder("["), logTag, "] Initializing JS Player ...")
        // The handler receives the new WebView, tracker and setup listener.
        val setupManager = PlayerSetupHandler(
            view,
            logTag,
            parameters,
            webView,
            tracker,
            setupListener,
        )
        webView.loadPlayer(
            config,
            playerUrl,
            view,
            setupManager,
            playerListener,
            videoListener,
            adListener
        )
    }
}
