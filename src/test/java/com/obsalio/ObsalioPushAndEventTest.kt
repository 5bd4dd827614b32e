/*
 * Runs the Obsalio SDK against a local HTTP backend. Its base url is written into the
 * "obsalio_sdk" preferences before each test, so the SDK's calls reach it. After init, push
 * toggles and events are checked first on the SDK, which changes at once, and then on the backend,
 * which is polled because it receives them asynchronously. The notification-permission path goes
 * from requestNotificationPermissions to ObsalioActivityPushNotificationPermission, whose result
 * switches push on or off; a second request sends the user to the system notification settings.
 * Before init, nothing is switched or sent.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.ObsalioBackendStandIn

@RunWith(RobolectricTestRunner::class)
class ObsalioPushAndEventTest {
    private lateinit var backend: ObsalioBackendStandIn

    @Before
    fun setUp() {
        backend = ObsalioBackendStandIn(0)
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the url is already stored when a test calls init.
        app.getSharedPreferences("obsalio_sdk", Context.MODE_PRIVATE).edit()
            .putString("base_url", backend.baseUrl()).commit()
        // Cleared before each test so that init has to run again;
        // beforeInitNothingIsSentOrSwitched depends on this.
        Obsalio.canOperate = false
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls every 20 ms for up to 5 s and returns nothing; the assert after each wait does the
     * actual checking.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun pushToggleReachesBackendAndEventsAreFiredWithTheirCode() {
        Obsalio.init(RuntimeEnvironment.getApplication())
        assertFalse(Obsalio.isPushEnabled())

        Obsalio.enablePush()
        // The local flag changes at once, while the backend gets the change later, hence the wait
        // below.
        assertTrue(Obsalio.isPushEnabled())
        waitFor { backend.pushAllowed(0) != null }
        assertEquals(true, backend.pushAllowed(0))

        Obsalio.disablePush()
        assertFalse(Obsalio.isPushEnabled())
        // This waits for false specifically, because the earlier true is still stored until the
        // disable call arrives.
        waitFor { backend.pushAllowed(0) == false }
        assertEquals(false, backend.pushAllowed(0))

        Obsalio.sendEvent(EventDeferredDeeplink(mapOf("url" to "selsano://series/7")))
        waitFor { backend.events().isNotEmpty() }
        val event = backend.events().single()
        // EventDeferredDeeplink goes out with the code "n:dde", and its map is sent under "atts".
        assertEquals("n:dde", event.get("code").asString)
        assertEquals("selsano://series/7", event.getAsJsonObject("atts").get("url").asString)
    }

    private fun answerPermissionScreen(granted: Boolean): ObsalioActivityPushNotificationPermission {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Obsalio.requestNotificationPermissions(host)
        // The request does not prompt by itself; it starts the permission activity, and that
        // intent is taken from the host's shadow.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ObsalioActivityPushNotificationPermission::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ObsalioActivityPushNotificationPermission::class.java, intent).setup().get()
        // Grant results 0 and -1 are Android's PERMISSION_GRANTED and PERMISSION_DENIED.
        screen.onRequestPermissionsResult(
            1,
            arrayOf("android.permission.POST_NOTIFICATIONS"),
            intArrayOf(if (granted) 0 else -1),
        )
        return screen
    }

    @Test
    fun permissionAnswerSwitchesPushAndALaterRequestGoesToSettings() {
        Obsalio.init(RuntimeEnvironment.getApplication())
        val screen = answerPermissionScreen(granted = true)
        // The screen finishes itself once the answer has been handled.
        assertTrue(screen.isFinishing)
        assertTrue(Obsalio.isPushEnabled())
        waitFor { backend.pushAllowed(0) != null }
        assertEquals(true, backend.pushAllowed(0))

        // The one dialog the SDK allows has been used: the next request opens the app's
        // notification settings instead.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Obsalio.requestNotificationPermissions(host)
        val again = Robolectric.buildActivity(ObsalioActivityPushNotificationPermission::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // On the second request, the permission screen starts the app's notification-settings
        // action instead of asking again.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(again).nextStartedActivity.action)
    }

    @Test
    fun deniedPermissionSwitchesPushOffAtBackend() {
        Obsalio.init(RuntimeEnvironment.getApplication())
        Obsalio.enablePush()
        answerPermissionScreen(granted = false)
        assertFalse(Obsalio.isPushEnabled())
        waitFor { backend.pushAllowed(0) == false }
        assertEquals(false, backend.pushAllowed(0))
    }

    @Test
    fun beforeInitNothingIsSentOrSwitched() {
        Obsalio.enablePush()
        Obsalio.sendEvent(EventDeferredDeeplink(mapOf("url" to "x")))
        assertNull(Obsalio.getCurrentExternalId())
        // A fixed sleep is used because there is nothing to wait for; it gives any asynchronous
        // send time to arrive before the backend is checked for absence.
        Thread.sleep(300)
        assertNull(backend.pushAllowed(0))
        assertTrue(backend.events().isEmpty())
    }
}
