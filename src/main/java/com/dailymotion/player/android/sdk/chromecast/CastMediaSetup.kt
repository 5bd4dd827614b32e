/*
 * Turns the player state and fetched metadata into a CastMedia, binds it to the cast controls UI,
 * and then releases the setup lock. invoke builds the media and stores it on the shared
 * CastWrapper as currentMedia. It then prepares the controls view and its controller and finishes
 * through unlockAndRun. If the media cannot be built, it finishes through unlockAndRunHandler with
 * an error instead.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.webview.SetupRequest
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

internal class CastMediaSetup(
    private val controller: CastWrapper,
    private val view: PlayerView,
    private val state: PlayerEvent.PlayerState,
    private val metadata: CastRequest,
    private val eventSink: SetupRequest,
    private val tag: String,
    private val stateListener: WebViewPlayerController
) {

    fun invoke() {
        val castMedia = buildMedia()
        if (castMedia == null) {
            CastWrapper.unlockAndRunHandler(controller, eventSink, "Could create CastMedia", tag)
            return
        }
        // Recording the media here lets VideoMetadataFetch spot a repeated setup for the same
        // videoId and stop early.
        controller.currentMedia = castMedia

        // Prepare CastControlsView
        setupControls(castMedia)

        controller.unlockAndRun(eventSink, tag)
    }

    private fun setupControls(castMedia: CastMedia) {
        // Setup the ControlView
        PlayerLogger.validateMessage("==> $tag Preparing CastControlsView ...")
        // The controls view stays registered on the PlayerView between setups, so later setups
        // reuse it rather than creating another.
        var controlView = view.getRegisteredCastControlsView()
        if (controlView == null) {
            PlayerLogger.validateMessage("==> $tag Creating new CastControlsView")
            controlView = DependencyManager.createCastControlsView(view.context)
            view.registerCastControlsView(controlView)
        } else {
            PlayerLogger.validateMessage("==> $tag Re-using existing CastControlsView")
        }

        // The view controller also lives on the CastWrapper and is created only on first use.
        var viewController = controller.controlsViewController
        if (viewController == null) {
            viewController = DependencyManager.createCastControlsViewController(view.context)
            controller.controlsViewController = viewController
        }
        // Detaching first keeps a reused controller from staying bound with the previous media.
        // The detach is called even on a new controller.
        viewController.detachFromControlsView(controlView)
        viewController.attachToControlsView(
            controlView,
            castMedia
        )
        viewController.setCallback(CastEventCallback(tag, stateListener, view, castMedia, controller))
        viewController.startCastIfNeeded()
        PlayerLogger.validateMessage("==> $tag Preparing CastControlsView SUCCESS")
    }

    /**
     * Returns null silently when the wrapper has no listener. It also returns null, with a log, at
     * the first missing field among video id, stream URL, title, owner name and duration.
     */
    private fun buildMedia(): CastMedia? {
        if (controller.listener == null) {
            return null
        }
        val context = view.context
        val videoId = state.videoId
        if (videoId == null) {
            PlayerLogger.logError("Cast media video id is null")
            return null
        }
        val mediaUrl = state.videoStreamUrl
        if (mediaUrl == null) {
            PlayerLogger.logError("Cast media url is null")
            return null
        }
        val title = state.videoTitle
        if (title == null) {
            PlayerLogger.logError("Cast media video title is null")
            return null
        }
        val ownerName = state.videoOwnerScreenName
        if (ownerName == null) {
            PlayerLogger.logError("Cast media channel name is null")
            return null
        }
        val duration = state.videoDuration
        if (duration == null) {
            PlayerLogger.logError("Cast media video duration is null")
            return null
        }

        // Posters are sized against the shorter screen side, which is 1080 on a 1080x2340 display.
        val preferredPosterSize =
            minOf(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        // Takes the smallest poster key strictly above that size: with keys 240, 720, 1080 and
        // 1440 and a size of 1080, it takes 1440. If no key is larger, it uses the first key in
        // map order. A null or empty map, or a null lookup, falls back to the fixed default
        // poster.
        var posterUrl = state.videoPosters?.takeIf { it.isNotEmpty() }?.let { posters ->
            posters.keys.filter { it > preferredPosterSize }
                .let {
                    if (it.isNotEmpty()) {
                        val bestSize = it.minOrNull()
                        posters.get(bestSize)
                    } else {
                        val size = posters.keys.first()
                        posters.get(size)
                    }
                }
        } ?: "https://s2.dmcdn.net/d/5000001ES-42h/120x120"

        return CastMedia(
            videoId = videoId,
            videoTitle = title,
            channelName = ownerName,
            videoPosterUrl = posterUrl,
            mediaUrl = mediaUrl,
            isLiveMedia = metadata.id == "live",
            isVideoMedia = metadata.url != "audio",
            duration = duration.toLong(),
            progress = 0
        )
    }
}
