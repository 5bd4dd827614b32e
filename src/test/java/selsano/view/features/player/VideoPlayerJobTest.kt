package selsano.view.features.player

import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selsano.view.R
import selsano.view.core.MainActivity
import app.videoplayer.VideoContentDetailFragment
import app.videoplayer.VideoPlayerFragmentData
import selsano.view.databinding.FragmentVideoContentDetailBinding
import standins.BackendStandIn
import standins.PlayerBackend
import java.time.Duration

/** Play a video: the player opens over the screen, loads the player page and shows the content detail under it. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerJobTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
        PlayerBackend.install(backend)
        System.setProperty("selsano.backend", backend.baseUrl())
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("last_selected_environment", "LOCAL").commit()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Runs the main looper with its clock (the loader waits for a frame) until the check holds. */
    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return check()
    }

    @Test
    fun openedVideoLoadsPlayerPageAndShowsDetail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/diziler/deniz-feneri/bolum-1", fromPage = "Home"))
        val detail = {
            activity.supportFragmentManager.findFragmentByTag("video_player_fragment")
                ?.childFragmentManager?.findFragmentByTag("content_fragment") as? VideoContentDetailFragment
        }
        val binding = { detail()?.binding as FragmentVideoContentDetailBinding? }
        assertTrue(waitFor { binding()?.titleText?.text?.isNotEmpty() == true })
        assertEquals("Deniz Feneri 1. Bölüm", binding()!!.titleText.text.toString())
        assertEquals(activity.getString(R.string.save), binding()!!.saveButton.text.toString())
        assertEquals("ep-201", detail()!!.currentContentSlug)
        assertTrue(backend.requests.contains("GET /api/app/filter?query=App/PlayerPage&url=/diziler/deniz-feneri/bolum-1"))
    }

    @Test
    fun signedInUserSavesTheVideo() {
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("token", "token-1").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/programlar/sabah-haberleri/16-aralik", fromPage = "Home"))
        val binding = {
            (activity.supportFragmentManager.findFragmentByTag("video_player_fragment")
                ?.childFragmentManager?.findFragmentByTag("content_fragment") as? VideoContentDetailFragment)?.binding as FragmentVideoContentDetailBinding?
        }
        assertTrue(waitFor { binding()?.titleText?.text?.toString() == "Sabah Haberleri 16 Aralık" })
        binding()!!.saveButton.performClick()
        assertTrue(waitFor { binding()?.saveButton?.text?.toString() == activity.getString(R.string.saved) })
        assertTrue(backend.requests.contains("POST /api/app/usersaved"))
    }
}
