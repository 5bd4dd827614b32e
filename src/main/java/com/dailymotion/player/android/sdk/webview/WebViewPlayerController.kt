/*
 * Turns raw JSON messages from the player web page into typed events and sends each one to the
 * setup, player, video or ad listener registered by prepare, keeping a few playback flags up to
 * date along the way. prepare must run first: it attaches the JavaScript bridge, stores the view
 * and listeners, and resets readiness, and handleEvent ignores every message until a view is
 * stored. Before ApiReady arrives, errors go to the setup listener; after it, they go to the
 * player listener. After dispatch, each message is also forwarded unchanged to the OMID and IMA
 * managers. The one exception is an IMA ad request, which is rewritten when adTagUrl is set. Cast
 * support is created lazily and set up in a coroutine, which can delay the setup success callback.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.ads.ima.ImaManager
import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastListener
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaAdsListener
import com.dailymotion.player.android.sdk.ima.ImaCompanionListener
import com.dailymotion.player.android.sdk.ima.ImaEventForwarder
import com.dailymotion.player.android.sdk.ima.ImaState
import com.dailymotion.player.android.sdk.ima.ImaWrapperFactory
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.omid.OmidWrapper
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.AlreadyPlayingEvent
import com.dailymotion.player.android.sdk.webview.bridge.BridgeCommandSender
import com.dailymotion.player.android.sdk.webview.bridge.JavascriptBridge
import com.dailymotion.player.android.sdk.webview.error.ErrorFactory
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.AdClickEvent
import com.dailymotion.player.android.sdk.webview.events.AdCompanionsReadyEvent
import com.dailymotion.player.android.sdk.webview.events.AdDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.AdImpressionEvent
import com.dailymotion.player.android.sdk.webview.events.AdPauseEvent
import com.dailymotion.player.android.sdk.webview.events.AdPlayEvent
import com.dailymotion.player.android.sdk.webview.events.AdStartEvent
import com.dailymotion.player.android.sdk.webview.events.AdTimeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.AdsRequestEvent
import com.dailymotion.player.android.sdk.webview.events.ApiReadyEvent
import com.dailymotion.player.android.sdk.webview.events.CriticalPathReadyEvent
import com.dailymotion.player.android.sdk.webview.events.FullscreenRequestEvent
import com.dailymotion.player.android.sdk.webview.events.FullscreenStateEvent
import com.dailymotion.player.android.sdk.webview.events.NoOpEvent
import com.dailymotion.player.android.sdk.webview.events.PlayEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerErrorEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEndEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEventParser
import com.dailymotion.player.android.sdk.webview.events.PlayingEvent
import com.dailymotion.player.android.sdk.webview.events.ProgressEvent
import com.dailymotion.player.android.sdk.webview.events.ScaleModeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.StartEvent
import com.dailymotion.player.android.sdk.webview.events.VideoDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoEndEvent
import com.dailymotion.player.android.sdk.webview.events.VideoPauseEvent
import com.dailymotion.player.android.sdk.webview.events.VideoQualitiesReadyEvent
import com.dailymotion.player.android.sdk.webview.events.VideoQualityChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSeekEndEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSeekStartEvent
import com.dailymotion.player.android.sdk.webview.events.VideoStartEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSubtitlesChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoSubtitlesReadyEvent
import com.dailymotion.player.android.sdk.webview.events.VideoTimeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VolumeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.WaitingEvent
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenHolder
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenPlayerWebViewDialogFragment
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds per-player state shared by event handling, error routing, pausing and Cast setup, and is
 * driven by messages from the web view bridge.
 */
internal class WebViewPlayerController(
    @JvmField internal val bridgeCommandSender: BridgeCommandSender,
    private val webViewController: JavascriptBridge,
    private val playerEventParser: PlayerEventParser,
    errorFactory: ErrorFactory,
    private val consentManager: ConsentManager,
    imaWrapperFactory: ImaWrapperFactory,
    @JvmField internal val logTag: String,
) {
    /**
     * Null until prepare runs; while it stays null, handleEvent drops every message.
     */
    private var playerView: PlayerView? = null
    private var playerConfig: PlayerWebView? = null
    private var setupListener: Dailymotion.PlayerSetupListener? = null
    private var playerListener: PlayerListener? = null
    private var videoListener: VideoListener? = null
    private var adListener: AdListener? = null

    /**
     * Player configuration taken from prepare; only its enableAdsControls value is read here, when
     * the ad container is built.
     */
    private var playerSettings: PlayerConfiguration? = null
    /**
     * Set from outside; when the first content video or web ad starts, it is cleared and a pause
     * command is sent over the bridge.
     */
    @JvmField
    internal var playThenPauseOnStart = false
    /**
     * True from AdStart until AdEnd; pauseIfPlaying uses it to pick the web ad branch.
     */
    private var webAdPlaying = false
    /**
     * Set on VideoStart and cleared on VideoChange; no other event here clears it.
     */
    @JvmField
    internal var videoPlaying = false
    /**
     * Mirrors the page's FullscreenStateEvent and decides whether a fullscreen request enters or
     * exits.
     */
    @JvmField
    internal var fullscreenActive = false
    /**
     * Muted state from the last VolumeChangeEvent.
     */
    private var volumeMuted = false
    /**
     * When non-null, replaces the ad tag in IMA ad request messages before they reach the IMA
     * manager.
     */
    internal var adTagUrl: String? = null

    // CHROMECAST
    internal var castWrapper: CastWrapper? = null

    // IMA
    @JvmField
    internal var imaWrapper: ImaState? = null
    /**
     * Atomic so its value stays consistent when notifyError is called from web view client
     * callbacks. prepare resets it, and ApiReady sets it.
     */
    private val apiReady = AtomicBoolean(false)

    // OMID
    private var omidWrapper: OmidWrapper? = null

    // PlayerStateBridge
    @JvmField
    internal var stateListener: PlayerStateListener? = null

    /**
     * Parses one message, dispatches it by event type, then passes the raw message on to OMID and
     * IMA. Parsing failures are logged and treated as an unhandled event, so those messages still
     * reach OMID and IMA.
     */
    fun handleEvent(message: String) {
        // Returns before parsing when no view is attached, so nothing is forwarded to OMID or IMA
        // either.
        val view = playerView ?: return // No attached player web controller, ignore
        // A blank message skips JSON parsing and gives a null event, which falls through to the
        // else branch.
        val event = if (!message.isBlank()) {
            try {
                val messageJson = JSONObject(message)
                val eventName = messageJson.getString(JSON_EVENT_KEY)
                // The parser receives the event name, the raw string and the parsed object; a
                // missing event key throws and is caught below.
                playerEventParser.parse(eventName, message, messageJson)
            } catch (e: Exception) {
                PlayerLogger.logError("Exception caught while parsing event: $message. Reason: ${e.localizedMessage}")
                null
            }
        } else {
            null
        }
        // Each branch reads event fields only after the smart cast, and unmatched types, including
        // null, do nothing here.
        when (event) {
            // Only send event to low level listener
            is NoOpEvent -> {}
            is PlayerEvent.PlayerState -> stateListener?.onPlayerStateReceived(view, event)

            is PlayerErrorEvent -> {
                // Page errors use the same routing as load errors, so an error before ApiReady is
                // reported as a setup failure.
                notifyError(PlayerError(event.code, event.message, event.description))
            }

            is ApiReadyEvent -> {
                // Set before any listener call, so errors raised from now on go to the player
                // listener instead of the setup listener.
                apiReady.set(true)
                val l = setupListener
                // With Cast available, onPlayerSetupSuccess is called later from the Cast
                // coroutine, after the cast manager is initialized. Without it, the call happens
                // right away.
                if (Dailymotion.isCastSdkAvailable()) {
                    prepareCastMedia(l, view, "[$logTag] [ApiReady]")
                } else {
                    l?.onPlayerSetupSuccess(view)
                }
            }

            is PlayerEvent.PlaybackPermission -> playerListener?.onPlayerPlaybackPermission(view, event)
            is PlayerEndEvent -> playerListener?.onPlayerEnd(view)
            is PlayerEvent.VideoChange -> {
                // A new video is not playing until its own VideoStart, so pauseIfPlaying stops
                // taking the content branch.
                videoPlaying = false
                playerListener?.onPlayerVideoChange(view, event)
                // Cast UI management
                if (Dailymotion.isCastSdkAvailable()) {
                    // If a cast session is already running when the video changes, the view
                    // switches to cast mode before Cast media is prepared again.
                    castWrapper?.let {
                        if (Dailymotion.isCastSdkAvailable() && it.castManager?.isCastSessionRunning() == true) {
                            view.enterCastMode()
                        }
                    }
                    // Passes no setup listener, so a video change never triggers a second
                    // onPlayerSetupSuccess.
                    prepareCastMedia(
                        null,
                        view,
                        "[$logTag] [VideoChange]",
                    )
                }
            }

            is ScaleModeChangeEvent -> playerListener?.onPlayerScaleModeChange(view, event.scaleMode)
            is PlayerEvent.PlaybackSpeedChange -> playerListener?.onPlayerPlaybackSpeedChange(view, event)
            is StartEvent -> playerListener?.onPlayerStart(view)
            is VolumeChangeEvent -> {
                // Stored before notifying, so the listener receives the same muted value that is
                // kept here.
                volumeMuted = event.isMuted
                playerListener?.onPlayerVolumeChange(view, event.volume, volumeMuted)
            }

            is FullscreenStateEvent -> fullscreenActive = event.isFullscreen
            is FullscreenRequestEvent -> {
                // Uses the last state reported by the page, not the request itself, to choose
                // between entering and leaving fullscreen.
                if (!fullscreenActive) {
                    // The view is stored in the shared holder before the new dialog fragment is
                    // handed to the listener to show.
                    FullscreenHolder.playerView = playerView
                    playerListener?.onFullscreenRequested(FullscreenPlayerWebViewDialogFragment())
                } else {
                    // The holder's fragment may be null, in which case only the exit callback
                    // runs.
                    FullscreenHolder.fragment?.`exitFullscreenDialogFragment$sdk_release`(true)
                    playerListener?.onFullscreenExit(view)
                }
            }

            is CriticalPathReadyEvent -> playerListener?.onPlayerCriticalPathReady(view)
            is ProgressEvent -> videoListener?.onVideoProgress(view, event.time)
            is VideoStartEvent -> {
                // Set before the pause check, so pauseIfPlaying sees the video as playing even
                // while a start-pause is pending.
                videoPlaying = true
                // Consumes the flag once, so only the first content start after it is set sends
                // the pause command.
                if (playThenPauseOnStart) {
                    PlayerLogger.validateMessage("==> [$logTag] playThenPauseOnStart: video pause")
                    playThenPauseOnStart = false
                    bridgeCommandSender.sendCommand(AlreadyPlayingEvent())
                }
                videoListener?.onVideoStart(view)
            }

            is VideoEndEvent -> videoListener?.onVideoEnd(view)
            is PlayEvent -> videoListener?.onVideoPlay(view)
            is PlayingEvent -> videoListener?.onVideoPlaying(view)
            is WaitingEvent -> videoListener?.onVideoBuffering(view)
            is VideoPauseEvent -> videoListener?.onVideoPause(view)
            is VideoSeekEndEvent -> {
                // Cast UI management
                castWrapper?.apply {
                    // Cast progress is updated only when a media item is set: a copy with the new
                    // time replaces it and is pushed to the cast controls.
                    currentMedia?.let {
                        it.copy(progress = event.time).also { updatedMedia ->
                            currentMedia = updatedMedia
                            controlsViewController?.updateCastMediaPlayingPosition(updatedMedia)
                        }
                    }
                }
                videoListener?.onVideoSeekEnd(view, event.time)
            }

            is VideoSeekStartEvent -> videoListener?.onVideoSeekStart(view, event.time)
            is VideoSubtitlesReadyEvent -> videoListener?.onVideoSubtitlesReady(view, event.subtitles)
            is VideoQualitiesReadyEvent -> videoListener?.onVideoQualitiesReady(view, event.qualities)
            is VideoDurationChangeEvent -> videoListener?.onVideoDurationChange(view, event.duration)
            is VideoQualityChangeEvent -> videoListener?.onVideoQualityChange(view, event.quality)
            is VideoSubtitlesChangeEvent -> videoListener?.onVideoSubtitlesChange(view, event.subtitle)
            is VideoTimeChangeEvent -> {
                // Cast UI management
                castWrapper?.apply {
                    currentMedia?.let {
                        it.copy(progress = event.time).also { updatedMedia ->
                            currentMedia = updatedMedia
                            controlsViewController?.updateCastMediaPlayingPosition(updatedMedia)
                        }
                    }
                }
                videoListener?.onVideoTimeChange(view, event.time)
            }

            // Ad WebView start
            is AdsRequestEvent -> {
                // IMA sdk
                if (playerView != null && Dailymotion.isAdsSdkAvailable() && imaWrapper == null) {
                    // The IMA state is built only once per controller, because the condition
                    // requires imaWrapper to be null; later ad requests reuse it.
                    val imaAvailable = DailymotionAds.isImaAvailable()
                    val create = ImaState(
                        imaAvailable,
                        ImaManager,
                        playerView!!,
                        bridgeCommandSender,
                        logTag,
                    )
                    // The ad container uses the player view's context; playerView was checked to
                    // be non-null in the same condition.
                    val adContainerView = AdContainerView(playerView!!.context)
                    // With no configuration, or a null enableAdsControls value, neither method is
                    // called on the container.
                    playerSettings?.enableAdsControls?.let {
                        if (it) {
                            adContainerView.enableAdsControls()
                        } else {
                            adContainerView.disableAdsControls()
                        }
                    }
                    // Registered with the view even when IMA is unavailable, so the ImaState is
                    // kept in both cases.
                    playerView!!.registerAdContainerView(adContainerView, create)
                    // The native IMA manager is initialized only when IMA is available, and its
                    // ads, companion and event listeners all share the same ImaState.
                    if (imaAvailable) {
                        PlayerLogger.validateMessage("[$logTag] ImaWrapper Player configuration? $playerSettings")
                        create.adContainerRef = WeakReference(adContainerView)
                        ImaManager.initialize(
                            adContainerView,
                            ImaAdsListener(create),
                            ImaCompanionListener(create),
                            ImaEventForwarder(create),
                        )
                    }
                    // Assigned last, after registration and initialization, so the ad handling
                    // below sees the new state.
                    imaWrapper = create
                }
                // Runs on every ad request while the flag is set, including when imaWrapper was
                // created earlier.
                if (playThenPauseOnStart) {
                    imaWrapper?.apply {
                        // The flag is cleared only when the IMA side reports paused as true; a
                        // false or null value leaves it set.
                        pauseCallback = { paused ->
                            if (paused == true) {
                                playThenPauseOnStart = false
                            }
                        }
                        pendingPause = true
                    }
                }
            }

            is AdImpressionEvent -> adListener?.onAdImpression(view)
            is AdStartEvent -> {
                // Set before the pause check, so pauseIfPlaying takes the web ad branch from now
                // on.
                webAdPlaying = true
                // Consumes the flag on the first web ad start: the IMA ad is paused if content is
                // paused, then the bridge pause command is sent.
                if (playThenPauseOnStart) {
                    PlayerLogger.validateMessage("==> [$logTag] playThenPause: pause ad web")
                    playThenPauseOnStart = false
                    imaWrapper?.pauseAdIfContentPaused()
                    bridgeCommandSender.sendCommand(AlreadyPlayingEvent())
                }
                adListener?.onAdStart(view, event.skipOffset, event.isSkippable)
            }

            is AdPlayEvent -> adListener?.onAdPlay(view)
            is AdPauseEvent -> adListener?.onAdPause(view)
            is AdTimeChangeEvent -> adListener?.onAdTimeChange(view, event.time)
            is AdDurationChangeEvent -> adListener?.onAdDurationChange(view, event.duration)
            is AdCompanionsReadyEvent -> adListener?.onAdCompanionsReady(view)
            is PlayerEvent.AdEnd -> {
                // Cleared when the ad ends; VideoChange does not touch this flag.
                webAdPlaying = false
                adListener?.onAdEnd(view, event)
            }

            is AdClickEvent -> adListener?.onAdClick(view)
            is PlayerEvent.AdLoaded -> adListener?.onAdLoaded(view, event)
            is PlayerEvent.AdReadyToFetch -> adListener?.onAdReadyToFetch(view, event)
            // Ad WebView end
            else -> { /* Parsing failed, event missing or not handled here */
            }
        }
        // Manage omid
        playerConfig?.also {
            // OMID gets every message that reaches this point, including unparsed ones, whenever
            // an OMID wrapper exists and reports OMID available.
            if (omidWrapper?.omidAvailable == true) {
                omidWrapper?.omidManager?.onPlayerEvent(it, message)
                // Manage ima, player configuration will activate or not the instance of the library processing events
            }

            // The message is parsed a second time here, because the IMA request check also needs
            // messages that the event parser did not map.
            if (adTagUrl != null) {
                var isIMARequested = false
                try {
                    // Any parse failure leaves isIMARequested false, so the original message is
                    // forwarded below.
                    isIMARequested = JSONObject(message).get(JSON_EVENT_KEY) == EVENT_IMA_AD_REQUESTED
                } catch (e: Exception) {
                    // nop
                }
                // For an IMA ad request with adTagUrl set, the page's own payload is replaced by a
                // new message containing only the event name, adTagUrl and vastLoadTimeout.
                if (isIMARequested) {
                    val mutatedMessage = JSONObject().let { o ->
                        o.put(JSON_EVENT_KEY, EVENT_IMA_AD_REQUESTED)
                        o.put("adTagUrl", adTagUrl)
                        // Uses the timeout constant from the companion object.
                        o.put("vastLoadTimeout", IMA_DEFAULT_WEB_VIDEO_LOAD_TIMEOUT)
                        o.toString()
                    }
                    PlayerLogger.validateMessage("[$logTag] Override PlayerWeb adTagUrl. Use instead: $adTagUrl")
                    // The rewritten message reaches IMA only when omEnabled is true; otherwise it
                    // is dropped.
                    if (imaWrapper?.omEnabled == true) {
                        imaWrapper?.imaManager?.onPlayerEvent(it, mutatedMessage)
                    }
                    // Returns so the original ad request is not also sent to IMA by the code
                    // below.
                    return
                }
            }
            // Every other message goes to the IMA manager unchanged, but only while omEnabled is
            // true.
            if (imaWrapper?.omEnabled == true) {
                imaWrapper?.imaManager?.onPlayerEvent(it, message)
            }
        }
    }

    /**
     * Builds a PlayerError from the web view load failure; null arguments become the text "null"
     * through toString and string concatenation.
     */
    fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {
        val e = PlayerError(
            error?.errorCode.toString(),
            "Error while loading url: " + request?.url,
            error?.description.toString(),
        )
        PlayerLogger.logError("WebView received an error: " + error?.description)
        notifyError(e)
    }

    /**
     * Builds a PlayerError from the HTTP response, with the status code as its code and the reason
     * phrase as its description, then routes it the same way as load errors.
     */
    fun onHttpError(request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        val e = PlayerError(
            errorResponse?.statusCode.toString(),
            "Received http error while loading url: " + request?.url,
            errorResponse?.reasonPhrase.toString(),
        )
        PlayerLogger.logError("WebView received an HTTP error: " + errorResponse?.statusCode)
        notifyError(e)
    }

    /**
     * Before ApiReady, setup fails through the setup listener. After it, the player listener gets
     * the error, but only while a view is attached.
     */
    fun notifyError(error: PlayerError) {
        // For example, a 404 before ApiReady calls onPlayerSetupFailed, while the same error after
        // ApiReady calls onPlayerError.
        if (apiReady.get()) {
            playerView?.also {
                playerListener?.onPlayerError(it, error)
            }
        } else {
            setupListener?.onPlayerSetupFailed(error)
        }
    }

    /**
     * Must be called before messages can be handled. It loads consent, prepares ad helpers,
     * attaches the bridge and stores the view and listeners.
     */
    suspend fun prepare(
        playerConfiguration: PlayerConfiguration?,
        playerView: PlayerView,
        playerConfig: PlayerWebView,
        setupListener: Dailymotion.PlayerSetupListener?,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?,
    ) {
        // The application context is used, so consent, ad info and OMID activation do not keep a
        // reference to the view's context.
        val context = playerView.context.applicationContext
        consentManager.loadConsentString(context)
        // Reset for each prepare, so errors during the new load count as setup failures until the
        // next ApiReady.
        apiReady.set(false) // To manage setup failed from the webview

        // Advertising info is fetched on every prepare when the ads SDK is present.
        if (Dailymotion.isAdsSdkAvailable()) {
            DailymotionAds.fetchAdvertisingInfo(context)
        }
        // The OMID wrapper is created only once per controller, and OMID activation runs only when
        // it reports OMID available.
        if (Dailymotion.isAdsSdkAvailable() && omidWrapper == null) {
            omidWrapper = OmidWrapper(
                DailymotionAds.isOmidAvailable(),
                OmidManager,
            ).also {
                if (it.omidAvailable) {
                    it.omidManager.activateIfNeeded(context)
                }
            }
        }
        // Stored before the bridge is attached, so an AdsRequest handled afterwards sees the new
        // settings.
        playerSettings = playerConfiguration
        // The bridge listener is set before attachTo, so the controller is registered before the
        // bridge is connected to the web view.
        webViewController.listener = CallbackHolder(this)
        webViewController.attachTo(playerConfig)
        bridgeCommandSender.b = WeakReference(playerConfig)
        // Any earlier state listener is dropped, so callers must set stateListener again after
        // each prepare.
        stateListener = null
        // The view and listeners are assigned last, and handleEvent ignores messages until the
        // view is set.
        this.playerView = playerView
        this.playerConfig = playerConfig
        this.setupListener = setupListener
        this.playerListener = playerListener
        this.videoListener = videoListener
        this.adListener = adListener
    }

    /**
     * Returns true when a pause command was sent. The checks run in order: content video, then web
     * ad, then a native IMA ad that has paused the content.
     */
    fun pauseIfPlaying(): Boolean {
        return when {
            // For example, if both videoPlaying and webAdPlaying are true, only the content branch
            // runs and the IMA ad is not paused.
            videoPlaying -> {
                PlayerLogger.validateMessage("==> [$logTag] Pausing video")
                bridgeCommandSender.sendCommand(AlreadyPlayingEvent())
                return true
            }

            // Pauses the IMA ad if content is paused, then sends the same bridge command as the
            // content branch.
            webAdPlaying -> {
                PlayerLogger.validateMessage("==> [$logTag] Pausing web ad")
                imaWrapper?.pauseAdIfContentPaused()
                bridgeCommandSender.sendCommand(AlreadyPlayingEvent())
                return true
            }

            // A native IMA ad is treated as playing when the IMA state reports that content is
            // paused.
            imaWrapper?.contentPaused == true -> {
                PlayerLogger.validateMessage("==> [$logTag] Pausing ima native ad")
                bridgeCommandSender.sendCommand(AlreadyPlayingEvent())
                return true
            }

            else -> false
        }
    }

    /**
     * Creates the Cast wrapper once, then launches a coroutine in its scope that initializes Cast,
     * reports Chromecast status and, when given a setup listener, finishes setup.
     */
    internal fun prepareCastMedia(
        listener: Dailymotion.PlayerSetupListener?,
        view: PlayerView,
        callerInfo: String,
    ) {
        if (Dailymotion.isCastSdkAvailable()) {
            // Created lazily, on the first ApiReady or VideoChange with the Cast SDK present, and
            // kept for later calls.
            if (castWrapper == null) {
                val context = view.context
                castWrapper = if (Dailymotion.isCastSdkAvailable()) {
                    CastWrapper(
                        DependencyManager.createCastManager(context),
                        CastListener(),
                    )
                } else {
                    CastWrapper(null, null)
                }
            }
            PlayerLogger.validateMessage("$callerInfo prepareCastMedia ...")
            castWrapper?.apply {
                // The wrapper's hash code is included in the label so log lines from separate Cast
                // setups can be told apart.
                val currentOwnerName = "$callerInfo[CastWrapper@${castWrapper?.hashCode()}]"
                val setupRequest = SetupRequest(
                    listener,
                    view,
                    callerInfo,
                )
                // Runs in the background, so this method returns before Cast setup finishes, and
                // ApiReady's success callback arrives later.
                this.scope.launch {
                    PlayerLogger.validateMessage("==> [$currentOwnerName] CastSetup() -> started for ${setupRequest.appName}")
                    // The cast manager is initialized with the view's context, not the application
                    // context.
                    castManager?.initialize(setupRequest.view.context)
                    // Advertise Chromecast support
                    this@apply.listener?.updateChromecastSafeStatus(
                        session = castManager?.currentSession,
                        onCastSessionConnected = {
                            setupRequest.view.enterCastMode()
                        },
                        callerInfo = currentOwnerName,
                    )
                    // Notify the setup listener
                    setupRequest.listener?.apply {
                        PlayerLogger.validateMessage("==> [$currentOwnerName] CastSetup() -> onPlayerSetupSuccess(...)/CastListener for ${setupRequest.view}")
                        // The route callback and debug observer are wired into the view before
                        // onPlayerSetupSuccess, so they are in place when the caller is notified.
                        castManager?.mediaRouteCastCallback?.let { listener ->
                            setupRequest.view.updateCastListener(
                                listener,
                            )
                        }
                        castWrapper?.listener?.debugMediaRouteSelectorObserver?.let { observer ->
                            setupRequest.view.updateCastDebugListener(
                                observer,
                            )
                        }
                        // Called only when a setup listener was passed, which in this code is on
                        // ApiReady.
                        onPlayerSetupSuccess(setupRequest.view)
                    }
                }.also { job ->
                    PlayerLogger.validateMessage("==> [CastWrapper@${hashCode()}] saveJob: $job")
                    // Each launched job is stored in the wrapper only as a weak reference.
                    jobs.add(WeakReference(job))
                }
            }
        }
    }

    /**
     * Keys and values used to read the event name and to build the rewritten IMA ad request
     * message.
     */
    private companion object {
        const val JSON_EVENT_KEY = "event"
        const val EVENT_IMA_AD_REQUESTED = "ima_ad_requested"
        /**
         * Sent as the vastLoadTimeout value in the rewritten IMA ad request.
         */
        const val IMA_DEFAULT_WEB_VIDEO_LOAD_TIMEOUT = 7990L
    }
}
