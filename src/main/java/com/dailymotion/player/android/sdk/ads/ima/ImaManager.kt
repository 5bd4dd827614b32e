/*
 * Connects the player's web view to the IMA SDK and a native ad container, as a singleton that
 * shares SDK objects, callbacks and a weakly held container across calls. initialize must run
 * first: it builds a fresh AdsLoader whose loaded listener creates the AdsManager and turns its
 * events into ImaCallback calls, many of them carrying JSON strings. onPlayerEvent then parses
 * JSON from the web player and, on an ad request, asks that loader for ads. Content pause and
 * resume requests switch the container's video view between visible and invisible and are
 * forwarded to the callback.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.view.View
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.AdLogger
import com.dailymotion.player.android.sdk.ads.utils.AdsMarker
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.lang.ref.WeakReference
import java.util.Arrays
import org.json.JSONArray
import org.json.JSONObject

@AdsMarker
internal object ImaManager {

    private lateinit var sdkFactory: ImaSdkFactory
    private lateinit var adsLoader: AdsLoader
    private var adsManager: AdsManager? = null
    private var callback: ImaCallback? = null
    /**
     * Weak so this singleton does not keep the view alive; every use goes through get() and skips
     * the work once the view is gone.
     */
    private var adContainerViewRef: WeakReference<AdContainerView> = WeakReference(null)
    private val jsonEncoder = JsonEncoder()
    private val eventFactory = PlayerEventFactory()
    /**
     * Read only when ads load, to set the initial state of the controls view.
     */
    private var playerStateCallback: PlayerStateCallback? = null
    private var playerActionCallback: PlayerActionCallback? = null

    @AdsMarker
    interface PlayerStateCallback {
        fun isMuted(): Boolean
        fun isInFullscreen(): Boolean
    }

    @AdsMarker
    interface PlayerActionCallback {
        fun mute()
        fun unMute()
    }

    /**
     * Calling again replaces the whole pipeline: the old container is released and the old loader
     * and manager are disposed before new ones are created.
     */
    fun initialize(
        adContainerView: AdContainerView,
        playerStateCallback: PlayerStateCallback,
        playerActionCallback: PlayerActionCallback,
        imaCallback: ImaCallback
    ) {
        // On the first call the reference is empty, so nothing is released.
        adContainerViewRef.get()?.release()

        this.playerStateCallback = playerStateCallback
        this.playerActionCallback = playerActionCallback

        AdLogger.info("initialize")

        adContainerView.initialize()

        val videoAdPlayerAdapter = adContainerView.videoAdPlayerAdapter
        val context = adContainerView.context

        // This early return happens after the player callbacks were already replaced, but the
        // loader, callback and container reference are left as before; on a first call adsLoader
        // stays uninitialized, and onPlayerEvent would then throw.
        if (videoAdPlayerAdapter == null || context == null) {
            return
        }

        this.callback = imaCallback
        sdkFactory = ImaSdkFactory.getInstance()
        adContainerViewRef = WeakReference(adContainerView)

        adContainerViewRef.get()?.adCallback = imaCallback

        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adContainerView, ImaAdPlayer(videoAdPlayerAdapter))
        val imaSdkSettings = sdkFactory.createImaSdkSettings()
        // The isInitialized check is needed because reading a lateinit property on the first call
        // would throw.
        if (this::adsLoader.isInitialized) adsLoader.release()
        adsManager?.destroy()
        adsManager = null
        this.adsLoader = sdkFactory.createAdsLoader(context, imaSdkSettings, adDisplayContainer)

        // Add Ad Error Listener
        adsLoader.addAdErrorListener { event ->
            AdLogger.error("AdsLoader Error: ${event.error.message}")
            // Resuming content keeps a failed load from leaving playback paused; the error is then
            // reported as JSON with error_message and error_code.
            resumeContent()
            val errorJson = JSONObject()
            errorJson.put("error_message", event.error.message)
            errorJson.put("error_code", event.error.errorCode)
            imaCallback.adsLoaderError(errorJson.toString())
        }

        adsLoader.addAdsLoadedListener { event ->
            adsManager = event.adsManager
            // The listeners below capture this non-null local, so they keep acting on this manager
            // even after the field is cleared or replaced.
            val adsManager = adsManager!!
            adContainerViewRef.get()?.adsManager = adsManager
            val settings = sdkFactory.createAdsRenderingSettings()
            // An empty set hides IMA's own ad UI; the container's controls view is shown instead.
            settings.setUiElements(emptySet())

            // A null state callback gives false for both values, because null is neither == true
            // nor == false.
            val isMuted = this.playerStateCallback?.isMuted() == true
            val isNotInFullscreen = this.playerStateCallback?.isInFullscreen() == false
            adContainerViewRef.get()?.let { containerView ->
                containerView.initializeControlsView(
                    adDisplayContainer,
                    sdkFactory,
                    this.playerActionCallback,
                    isMuted,
                    isNotInFullscreen
                )

                // The controls stay hidden until an ad STARTED event shows them.
                containerView.showControlsView(false)
            }

            // Unlike loader errors, this does not resume content itself; it discards the current
            // ad break and reports through the same adsLoaderError callback.
            adsManager.addAdErrorListener { event1 ->
                AdLogger.error("adsManager Error: ${event1.error.message}")
                val ad: Ad? = adsManager.currentAd
                if (ad != null) {
                    val adIds = Arrays.toString(ad.universalAdIds)
                    AdLogger.info("Discarding the current ad break with universal ad Ids: $adIds")
                }
                adsManager.discardAdBreak()
                val errorJson = JSONObject()
                errorJson.put("error_message", event1.error.message)
                errorJson.put("error_code", event1.error.errorCode)
                imaCallback.adsLoaderError(errorJson.toString())
            }

            adsManager.addAdEventListener { event1 ->
                when (event1.type) {
                    AdEventType.LOADED -> {
                        // Playback starts as soon as ads are loaded, before the host is notified.
                        adsManager.start()
                        imaCallback.adsLoaded()
                    }
                    AdEventType.CONTENT_PAUSE_REQUESTED -> {
                        pauseContentForAds()
                    }
                    AdEventType.CONTENT_RESUME_REQUESTED -> {
                        resumeContent()
                    }
                    AdEventType.ALL_ADS_COMPLETED -> {
                        // Clearing the field keeps a later initialize from destroying this manager
                        // a second time.
                        adsManager.destroy()
                        this.adsManager = null
                        adContainerViewRef.get()?.showControlsView(false)
                        imaCallback.allAdsCompleted()
                    }
                    AdEventType.CLICKED -> {
                        imaCallback.adClicked()
                    }
                    AdEventType.STARTED -> {
                        adContainerViewRef.get()?.showControlsView(true)
                        // The duration is sent on its own first, then again inside the full ad
                        // description below.
                        val durationJson = JSONObject()
                        durationJson.put("duration", event1.ad.duration)
                        imaCallback.adDurationChange(durationJson.toString())
                        val ad = event1.ad
                        val adJson = JSONObject()
                        adJson.put("adId", ad.adId)
                        adJson.put("advertiserName", ad.advertiserName)
                        adJson.put("creativeId", ad.creativeId)
                        adJson.put("creativeAdId", ad.creativeAdId)
                        adJson.put("description", ad.description)
                        adJson.put("duration", ad.duration)
                        adJson.put("title", ad.title)
                        // The wrapper id arrays are turned into lists so JSONArray can hold them.
                        adJson.put("wrapperAdIds", JSONArray(ad.adWrapperIds.toList()))
                        adJson.put("wrapperCreativeIds", JSONArray(ad.adWrapperCreativeIds.toList()))
                        adJson.put("adPosition", ad.adPodInfo.adPosition)
                        adJson.put("totalAds", ad.adPodInfo.totalAds)
                        imaCallback.adStarted(adJson.toString())
                    }
                    AdEventType.COMPLETED -> {
                        adContainerViewRef.get()?.showControlsView(false)
                        imaCallback.adComplete()
                    }
                    AdEventType.FIRST_QUARTILE -> imaCallback.adFirstQuartile()
                    AdEventType.MIDPOINT -> imaCallback.adMidPoint()
                    AdEventType.THIRD_QUARTILE -> imaCallback.adThirdQuartile()
                    AdEventType.PAUSED -> {
                        imaCallback.adPause()
                    }
                    AdEventType.RESUMED -> {
                        imaCallback.adResume()
                    }
                    AdEventType.SKIPPED -> {
                        imaCallback.adSkipped()
                    }
                    else -> Unit
                }
            }
            // init runs only after every listener is registered, so the events it leads to reach
            // them.
            adsManager.init(settings)
        }
    }

    /**
     * This is a no-op for blank input and for events other than ima_ad_requested, and it needs
     * initialize to have set sdkFactory and adsLoader first.
     */
    fun onPlayerEvent(webView: WebView, jsonString: String?) {
        if (jsonString == null || jsonString.isBlank()) return

        val playerEvent = if (jsonString.isNotBlank()) {
            try {
                val jsonObject = JSONObject(jsonString)
                val eventName = jsonObject.getString("event")
                // For example,
                // {"event":"ima_ad_requested","adTagUrl":"...","vastLoadTimeout":5000} gives an
                // AdRequestedEvent. If adTagUrl or vastLoadTimeout is missing, getString or
                // getLong throws, the catch logs a warning, and the event becomes null.
                if (eventName == "ima_ad_requested") {
                    val adTagUrl = jsonObject.getString("adTagUrl")
                    // value is read but not used
                    jsonObject.getLong("vastLoadTimeout")
                    AdRequestedEvent(jsonString, adTagUrl)
                } else if (eventName == "ima_ad_stopped") {
                    AdStoppedEvent(jsonString)
                } else {
                    null
                }
            } catch (e: Exception) {
                AdLogger.warn("Exception caught while parsing event: $jsonString. Reason: ${e.localizedMessage}")
                null
            }
        } else {
            null
        }
        if (playerEvent != null) {
            AdLogger.info("received event: $playerEvent")
        }

        when (playerEvent) {
            is AdRequestedEvent -> {
                val adsRequest = sdkFactory.createAdsRequest()
                adsRequest.adTagUrl = playerEvent.adTagUrl
                // IMA polls this to read content progress; it answers VIDEO_TIME_NOT_READY while
                // there is no view or the duration is not positive.
                adsRequest.contentProgressProvider = ContentProgressProvider {
                    val videoView = adContainerViewRef.get()?.videoView
                    if (videoView == null) return@ContentProgressProvider VideoProgressUpdate.VIDEO_TIME_NOT_READY
                    val duration = videoView.duration
                    if (duration <= 0) return@ContentProgressProvider VideoProgressUpdate.VIDEO_TIME_NOT_READY

                    // For example, at position 30000 of 120000 ms this reports
                    // VideoProgressUpdate(30000, 120000).
                    VideoProgressUpdate(videoView.currentPosition.toLong(), duration.toLong())
                }
                adsLoader.requestAds(adsRequest)
            }
            is AdStoppedEvent -> Unit
            null -> Unit
        }
    }

    private fun pauseContentForAds() {
        AdLogger.info("pauseContentForAds")
        // The container's video view is shown while content is paused for ads, and resumeContent
        // hides it again.
        adContainerViewRef.get()?.videoView?.visibility = View.VISIBLE
        callback?.contentPauseRequested()
    }

    private fun resumeContent() {
        AdLogger.info("resumeContent")
        adContainerViewRef.get()?.let { adContainerView ->
            adContainerView.videoView?.let { videoView ->
                videoView.visibility = View.INVISIBLE
                // Each call replaces the earlier listener. From then on, every completion of this
                // view is reported to all registered IMA callbacks as content complete.
                videoView.setOnCompletionListener { _ ->
                    adContainerView.videoAdPlayerAdapter?.let { videoAdPlayerAdapter ->
                        AdLogger.info("notifyImaOnContentCompleted")
                        videoAdPlayerAdapter.callbacks.forEach {
                            it.onContentComplete()
                        }
                    }
                }
            }
        }
        // The host is notified whether or not the container or its view still exist.
        callback?.contentResumeRequested()
    }
}
