/*
 * Checks the javascript: URL that BridgeCommandSender loads for each kind of command argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class BridgeCommandSenderTest {
    private val webView = WebView(RuntimeEnvironment.getApplication())
    /**
     * The sender reaches the WebView through b, a weak reference. The test field holds the strong
     * reference that keeps the WebView alive.
     */
    private val sender = BridgeCommandSender("P1").also { it.b = WeakReference(webView) }

    /**
     * Sends the command, then reads the last URL the shadow WebView loaded.
     */
    private fun sent(command: BridgeCommand): String? {
        sender.sendCommand(command)
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun eachCategoryPassesItsOneArgumentInItsForm() {
        // AlreadyPlayingEvent goes out as the pause command with no argument.
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('pause')", sent(AlreadyPlayingEvent()))
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('seek', 30)", sent(SeekCommand(30)))
        // Strings are double-quoted, numbers and booleans are bare, and maps are written as JSON
        // objects.
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('quality', \"1080\")", sent(QualityCommand("1080")))
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('loop', true)", sent(LoopCommand(true)))
        assertEquals("javascript:window.dmpNativeBridgeSendCommand('speed', 1.5)", sent(SpeedCommand(1.5)))
        assertEquals(
            "javascript:window.dmpNativeBridgeSendCommand('set-ads-config', {\"position\":\"preroll\"})",
            sent(SetAdsConfigCommand(mapOf<String, Any>("position" to "preroll"))),
        )
    }
}
