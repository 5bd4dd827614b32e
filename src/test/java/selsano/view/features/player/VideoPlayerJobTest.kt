package selsano.view.features.player

import selsano.view.AppJobTest
import selsano.view.tap
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import android.view.View
import selsano.view.common.videoplayer.ExoPlayerVideoPlayer
import com.dailymotion.player.android.sdk.BridgeKeepingWebView
import com.dailymotion.player.android.sdk.webview.bridge.JavascriptBridge
import selsano.view.common.videoplayer.DailymotionVideoPlayer
import standins.DailymotionStandIn
import selsano.view.R
import selsano.view.core.MainActivity
import selsano.view.features.player.presentation.VideoPlayerFragment
import app.videoplayer.VideoContentDetailFragment
import app.videoplayer.VideoPlayerFragmentData
import selsano.view.databinding.FragmentVideoContentDetailBinding
import java.time.Duration

/** Play a video: the player opens over the screen, loads the player page and shows the content detail under it. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerJobTest : AppJobTest() {
    override val step: Duration get() = Duration.ofMillis(20)
    override val pause: Long get() = 10

    @Test
    fun openedVideoLoadsPlayerPageAndShowsDetail() {
        val activity = startApp()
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
        val activity = startApp()
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/programlar/sabah-haberleri/16-aralik", fromPage = "Home"))
        val binding = {
            (activity.supportFragmentManager.findFragmentByTag("video_player_fragment")
                ?.childFragmentManager?.findFragmentByTag("content_fragment") as? VideoContentDetailFragment)?.binding as FragmentVideoContentDetailBinding?
        }
        assertTrue(waitFor { binding()?.titleText?.text?.toString() == "Sabah Haberleri 16 Aralık" })
        tap(binding()!!.saveButton)
        assertTrue(waitFor { binding()?.saveButton?.text?.toString() == activity.getString(R.string.saved) })
        assertTrue(backend.requests.contains("POST /api/app/usersaved"))
    }

    private data class DailymotionPlay(val hosts: DailymotionStandIn, val controller: ActivityController<MainActivity>,
        val bridge: JavascriptBridge, val fragment: VideoPlayerFragment)

    /** A signed-in user opens bolum-2 (a Dailymotion file); the web player's bridge reports its api ready. */
    private fun playDailymotionVideo(): DailymotionPlay {
        val hosts = DailymotionStandIn(0)
        System.setProperty("dailymotion.api.url", hosts.baseUrl())
        System.setProperty("dailymotion.collector.url", hosts.baseUrl() + "/collector")
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("token", "token-1").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        BridgeKeepingWebView.bridges.clear()
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/diziler/deniz-feneri/bolum-2", fromPage = "Home"))
        assertTrue(waitFor { BridgeKeepingWebView.bridges.isNotEmpty() })
        val bridge = BridgeKeepingWebView.bridges.last() as JavascriptBridge
        bridge.triggerEvent("{\"event\":\"apiready\"}")
        val fragment = activity.supportFragmentManager.findFragmentByTag("video_player_fragment") as VideoPlayerFragment
        assertTrue(waitFor { (fragment.player as? DailymotionVideoPlayer)?.playerView != null })
        return DailymotionPlay(hosts, controller, bridge, fragment)
    }

    /** The player page's Dailymotion file plays in the web player (driven through its bridge); leaving reports the position to continue watching. */
    @Test
    @Config(shadows = [BridgeKeepingWebView::class])
    fun openedVideoPlaysAndReportsTheWatchedPosition() {
        val (hosts, controller, bridge, fragment) = playDailymotionVideo()
        assertEquals("x8dnf02", fragment.player!!.videoId)
        bridge.triggerEvent("{\"event\":\"video_timechange\",\"time\":42}")
        assertTrue(waitFor { fragment.player!!.currentPosition == 42 })
        controller.pause()
        assertTrue(waitFor { backend.library.positions.isNotEmpty() })
        assertTrue(backend.requests.contains("GET /api/app/filter?query=App/DailymotionAdData&id=ep-202"))
        assertTrue(backend.library.positions.keys.single().endsWith("/ep-202"))
        assertEquals(42, backend.library.positions.values.single())
        hosts.stop()
        BridgeKeepingWebView.bridges.clear()
    }

    /** A Dailymotion file plays in the web player with no empty native player view over it. */
    @Test
    @Config(shadows = [BridgeKeepingWebView::class])
    fun aDailymotionVideoLeavesTheNativePlayerViewHidden() {
        val (hosts, _, _, fragment) = playDailymotionVideo()
        assertEquals(View.GONE, fragment.binding!!.pvPlayer.visibility)
        hosts.stop()
        BridgeKeepingWebView.bridges.clear()
    }

    /**
     * The player page's media file streams from the stand-in in ExoPlayer: once ready, the controls show its length and it
     * plays; the pause in the player's middle pauses it.
     */
    @Test
    fun openedVideoStreamsItsMediaInExoPlayerAndItsPauseControlPausesIt() {
        val activity = startApp()
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/diziler/deniz-feneri/bolum-1", fromPage = "Home"))
        val fragment = { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") as VideoPlayerFragment? }
        val player = { fragment()?.player as? ExoPlayerVideoPlayer }
        assertTrue(waitFor { player()?.isPlaying() == true })
        assertEquals("00:10", player()!!.tvTotalDuration.text.toString())
        assertEquals(View.GONE, player()!!.progressBar.visibility)
        assertTrue(backend.requests.contains("GET /media/deniz-feneri-1.mp3"))
        tap((fragment()!!.binding as app.binding.FragmentVideoPlayerBinding).playPauseButton)
        assertTrue(!player()!!.isPlaying())
    }

    /** A media file the server does not have: the player's setup fails and its error view shows. */
    @Test
    fun aMediaFileTheServerLacksShowsThePlayersErrorView() {
        val activity = startApp()
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/programlar/sabah-haberleri/16-aralik", fromPage = "Home"))
        val fragment = { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") as VideoPlayerFragment? }
        val errorView = { (fragment()?.binding as app.binding.FragmentVideoPlayerBinding?)?.errorView }
        assertTrue(waitFor { backend.requests.contains("GET /media/sabah-haberleri.mp4") && errorView()?.visibility == View.VISIBLE })
        assertTrue(!fragment()!!.player!!.isPlaying())
    }

    /** Back minimises the player into the mini frame; the mini frame's expand icon brings it back to full. */
    @Test
    fun backMinimisesThePlayerAndTheMiniPlayerReturnsToFull() {
        val activity = startApp()
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/diziler/deniz-feneri/bolum-1", fromPage = "Home"))
        val fragment = { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") as VideoPlayerFragment? }
        val binding = { fragment()?.binding as app.binding.FragmentVideoPlayerBinding? }
        assertTrue(waitFor { fragment()?.player != null })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(fragment()!!.isMiniPlayer)
        assertTrue(binding()!!.playerContainer.parent === binding()!!.miniPlayerFrame)
        // The mini frame, laid out at the bottom end: its expand icon brings the player back to full.
        assertTrue(waitFor { binding()!!.miniPlayerFrame.width in 1 until binding()!!.motionLayout.width })
        tap(binding()!!.castButton)
        assertTrue(waitFor { !fragment()!!.isMiniPlayer && binding()!!.miniPlayerFrame.layoutParams.width == android.view.ViewGroup.LayoutParams.MATCH_PARENT })
    }

    /** Leaving the app while a video plays in the full player goes on in picture-in-picture (the device has the feature, pip_enabled is on by default). */
    @Test
    fun leavingTheAppContinuesTheVideoInPictureInPicture() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.picture_in_picture", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        activity.openVideoPlayer(VideoPlayerFragmentData(url = "/diziler/deniz-feneri/bolum-1", fromPage = "Home"))
        assertTrue(waitFor { (activity.supportFragmentManager.findFragmentByTag("video_player_fragment") as VideoPlayerFragment?)?.player != null })
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
    }

    /** A video watched to its end is not saved as partly watched when the user leaves. */
    @Test
    @Config(shadows = [BridgeKeepingWebView::class])
    fun aVideoWatchedToItsEndIsNotReportedAsPartlyWatched() {
        val (hosts, controller, bridge, fragment) = playDailymotionVideo()
        bridge.triggerEvent("{\"event\":\"video_timechange\",\"time\":1500}")
        bridge.triggerEvent("{\"event\":\"video_end\"}")
        val detail = fragment.childFragmentManager.findFragmentByTag("content_fragment") as VideoContentDetailFragment
        assertTrue(waitFor { detail.isRemainingReported })
        controller.pause()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertTrue(backend.library.positions.isEmpty())
        assertTrue(backend.requests.none { it.startsWith("POST /api/app/userremaining") })
        hosts.stop()
        BridgeKeepingWebView.bridges.clear()
    }

    /**
     * A short series' last episode played to its end (Son Durak, one episode) offers the recommended-content sheet; a
     * recommended short's card, tapped, opens that short in the shorts player.
     */
    @Test
    fun afterAShortSeriesLastEpisodeARecommendedShortOpensFromTheRecommendedSheet() {
        val activity = startApp()
        activity.openGalvaNix(1, "/son-durak/", false)
        val sheet = { activity.supportFragmentManager.findFragmentByTag("RecommendedContentBottomSheetFragment") as app.ui.sheet.RecommendedContentBottomSheet? }
        assertTrue(waitFor { sheet()?.view != null })
        assertTrue(backend.requests.any { it.startsWith("GET /media/deniz-feneri-1.mp3") })
        // The sheet's first card: the first recommended short's (Kayıp Anahtar).
        fun card(view: View?): View? = view as? selsano.view.common.components.feature.FeaturedShowView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { card(group.getChildAt(it)) } }
        assertTrue(waitFor { card(sheet()?.view) != null })
        tap(card(sheet()?.view)!!)
        val player = { activity.supportFragmentManager.findFragmentByTag("galvanix_video_player_fragment") as selsano.view.features.norvilor.presentation.NorviLorFragment? }
        assertTrue(waitFor { player()?.playerData?.url == "/kayip-anahtar/" })
        assertTrue(waitFor { sheet() == null })
    }
}
