/*
 * Runs Dailymotion.createPlayer end to end. System properties point the SDK's API and collector
 * URLs at DailymotionStandIn, and the shadow WebView captures the JavaScript bridge. The test then
 * takes the page's part by pushing JSON events into that bridge. It checks the setup callback, the
 * forwarding of events to a VideoListener, the loaded player URL, the play command string and the
 * two tracked setup events.
 */
package com.dailymotion.player.android.sdk

import android.webkit.WebView
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.bridge.JavascriptBridge
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import selsano.view.waitFor
import org.robolectric.Shadows.shadowOf
import standins.DailymotionStandIn

/** Keeps the bridges the SDK hands to its WebViews: Robolectric runs no page script to call them. */
@Implements(WebView::class)
class BridgeKeepingWebView : ShadowWebView() {
    @Implementation
    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        super.addJavascriptInterface(obj, interfaceName)
        // Bridges collect across every WebView in one static list; the test takes the last one
        // added.
        bridges += obj
    }

    companion object {
        /**
         * Static, because the test has no handle on the shadow instance that Robolectric creates.
         */
        val bridges = mutableListOf<Any>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgeKeepingWebView::class])
class DailymotionCreatePlayerTest {
    @Test
    fun createPlayerGivesAPlayerViewOnceThePageIsReadyAndPassesItsEvents() {
        val hosts = DailymotionStandIn(0)
        // Set before createPlayer, so that the SDK's API and collector traffic goes to the hosts.
        System.setProperty("dailymotion.api.url", hosts.baseUrl())
        System.setProperty("dailymotion.collector.url", hosts.baseUrl() + "/collector")
        val videoEvents = mutableListOf<String>()
        // A dynamic proxy records the name of each VideoListener method called, so no callback
        // needs its own stub. Returning null fits methods with no result.
        val videoListener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoListener::class.java)) { _, m, _ ->
            videoEvents += m.name
            null
        } as VideoListener
        var ready: PlayerView? = null
        Dailymotion.createPlayer(
            RuntimeEnvironment.getApplication(), "xPlayer", "x1", videoEventListener = videoListener,
            playerSetupListener = object : Dailymotion.PlayerSetupListener {
                override fun onPlayerSetupSuccess(playerView: PlayerView) { ready = playerView }
                // Any setup failure fails the test with the error's text.
                override fun onPlayerSetupFailed(error: PlayerError) = throw AssertionError(error.toString())
            },
        )
        // Setup is asynchronous, so the test waits until a WebView has registered its bridge.
        waitFor { BridgeKeepingWebView.bridges.isNotEmpty() }
        val bridge = BridgeKeepingWebView.bridges.last() as JavascriptBridge
        // The internal data handed to the page must tag the app type as AndroidApp.
        assertTrue(bridge.getDmInternalData().contains("\"appType\":\"AndroidApp\""))

        // apiready is what completes setup and delivers the PlayerView to the listener.
        bridge.triggerEvent("{\"event\":\"apiready\"}")
        waitFor { ready != null }
        // The JSON event video_start reaches the proxy as onVideoStart.
        bridge.triggerEvent("{\"event\":\"video_start\"}")
        waitFor { videoEvents.isNotEmpty() }
        assertEquals(listOf("onVideoStart"), videoEvents)

        val webView = ready!!.getContainerView().playerWebView!!
        // The page URL uses the player id as the file name and passes the video id with
        // startTime=0.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("/player/xPlayer.html?video=x1&startTime=0"))
        ready!!.play()
        // play() is sent as a javascript: URL loaded into that same WebView.
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('play')", shadowOf(webView).lastLoadedUrl)
        // The collector receives events asynchronously. The test waits for exactly two, then
        // compares them as a set, because their order is not fixed.
        waitFor { hosts.trackedEventNames().size == 2 }
        assertEquals(setOf("player_setup_start", "player_setup_success"), hosts.trackedEventNames().toSet())
        hosts.stop()
    }
}
