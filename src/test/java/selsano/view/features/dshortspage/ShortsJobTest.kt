/*
 * Robolectric tests for the short videos: the shorts home reached from the bottom menu, its shorts
 * menu (channel, trailers, categories), the shorts player opened from a card, its sheets for
 * speed, quality and subtitle, coin-gated episodes, progress reports, and the explore pager with
 * its watch later, mute, share, episodes and information controls. shorts() starts the app and
 * taps the Shorts item; most tests start from it, then find views by shown text or by fragment
 * tags and check the backend's recorded requests or its shorts state. Some tests store an
 * override_android_id preference before starting, and the backend then reads and writes that id's
 * coins, progress and watch-later list. homeShort reaches the shorts pager from the main home
 * instead.
 */
package selsano.view.features.dshortspage

import selsano.view.AppJobTest
import selsano.view.find
import selsano.view.tap
import selsano.view.texts
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import selsano.view.R
import selsano.view.common.components.feature.DShortPlayerView
import selsano.view.common.components.feature.ShortExploreView
import selsano.view.common.components.feature.ShortPlayerPageListView
import selsano.view.core.MainActivity
import selsano.view.databinding.FragmentNorviLorBinding
import selsano.view.features.norvilor.presentation.NorviLorFragment
import selsano.view.features.galvanix.presentation.GalvaNixFragment
import selsano.view.databinding.FragmentGalvaNixBinding
import selsano.view.common.components.feature.ShortPageViewData
import selsano.view.common.components.feature.ShortExplorePageViewData
import selsano.view.common.videoplayer.galvanix.ShortsVideoQuality
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import standins.ShortsBackend

/** The short videos: the Shorts item of the bottom menu opens the shorts home with the shorts menu. */
@RunWith(RobolectricTestRunner::class)
class ShortsJobTest : AppJobTest() {
    /**
     * Set before each test from the shared backend, so shorts state is read from the same backend
     * that answers the app.
     */
    private lateinit var shortsBackend: ShortsBackend

    @Before
    fun installParts() {
        shortsBackend = backend.shorts
    }

    private fun destination(activity: MainActivity) = activity.navController.currentDestination?.id

    private fun shorts(): MainActivity {
        val activity = startApp()
        // Taps the Shorts item by its label in the main bottom menu.
        tap(find(activity.binding.menuView, "Shorts")!!)
        assertTrue(waitFor { destination(activity) == R.id.galvanixFragment })
        return activity
    }

    @Test
    fun shortsItemOpensTheShortsHomeWithItsShelvesAndTheShortsMenu() {
        val activity = shorts()
        // The first card's text appears only once the shorts home has loaded its page.
        assertTrue(waitFor { find(activity.window.decorView, "Kayıp Anahtar 1") != null })
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Yeni kısa diziler", "Gece Treni 1")))
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/HomeScreen&url=/d-shorts-app-ana-sayfasi") })
        assertEquals(View.VISIBLE, activity.binding.galvanixMenuView.visibility)
        // While on the shorts home the shorts menu replaces the main bottom menu.
        assertEquals(View.GONE, activity.binding.menuView.visibility)
    }

    @Test
    fun channelItemOfTheShortsMenuLeadsBackHomeWithTheMainMenu() {
        val activity = shorts()
        tap(find(activity.binding.galvanixMenuView, activity.getString(R.string.menu_channel))!!)
        // The channel item leads to the main home, which brings the main menu back.
        assertTrue(waitFor { destination(activity) == R.id.homeFragment })
        assertEquals(View.VISIBLE, activity.binding.menuView.visibility)
        assertEquals(View.GONE, activity.binding.galvanixMenuView.visibility)
    }

    @Test
    fun trailersItemOpensExploreWithTheExplorePageShorts() {
        val activity = shorts()
        tap(find(activity.binding.galvanixMenuView, activity.getString(R.string.menu_trailers))!!)
        assertTrue(waitFor { find(activity.window.decorView, "Kayıp Anahtar") != null })
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Son tren gece yarısı kalkar.", "Gece Treni")))
        // Explore's data comes from a graph request on the explore page's URL, not from the home
        // screen query.
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=GeneralGraphRequest&url=/d-shorts-app-kesfet-sayfasi") })
        // Explore's back is on screen with nothing over it (pressing it into the rankings screen that exists nowhere is left out).
        assertTrue(pressedByAFingerAtItsCentre(exploreFragment(activity).binding!!.backButton))
    }

    /**
     * Explore lives as a child of the current fragment under this tag; the cast fails if another
     * fragment holds it.
     */
    private fun exploreFragment(activity: MainActivity) =
        activity.currentFragment()!!.childFragmentManager.findFragmentByTag("tag_content_fragment_GALVANIX_EXPLORE") as GalvaNixExploreFragment

    /**
     * Puts a finger down at [view]'s centre as [tap] does and holds it past the tap timeout, then lifts it off as a cancel
     * (no click runs): whether [view] was the one pressed.
     */
    private fun pressedByAFingerAtItsCentre(view: View): Boolean {
        // Touch mode is set as a real finger would set it, so the view handles the touch as a
        // press.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Idling lets the touch mode change settle before any event is sent.
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also(view::getLocationInWindow)
        // Both events share this down time, so the view sees one gesture.
        val time = SystemClock.uptimeMillis()
        // Coordinates are the view's window position plus half its size, its centre; events go to
        // the root view so anything over the view gets them first.
        fun send(action: Int) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            .also { view.rootView.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN)
        // Holding 10 ms past the tap timeout lets a press that Android delays inside a scrolling
        // parent take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
        val pressed = view.isPressed
        // A cancel ends the gesture without a click, so nothing opens.
        send(MotionEvent.ACTION_CANCEL)
        return pressed
    }

    @Test
    fun categoriesItemShowsTheCategoryRows() {
        val activity = shorts()
        tap(find(activity.binding.galvanixMenuView, activity.getString(R.string.menu_categories))!!)
        assertTrue(waitFor { find(activity.window.decorView, "Gerilim") != null })
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Dram", "Kayıp Anahtar 2", "Kayıp Anahtar 3", "Gece Treni 2")))
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/HomeScreen&url=/d-shorts-app-kategoriler-sayfasi") })
    }

    /**
     * The player is found by its fragment tag; null while no player fragment is there.
     */
    private fun player(activity: MainActivity): ShortPlayerPageListView? =
        (activity.supportFragmentManager.findFragmentByTag("galvanix_video_player_fragment") as NorviLorFragment?)
            ?.binding?.let { (it as FragmentNorviLorBinding).mainRVPlayer }

    /**
     * Null when there is no player, no callback or no page data, which waits treat as not yet.
     */
    private fun episodeOnScreen(activity: MainActivity) = player(activity)?.playerCallback?.playerView?.data?.episodeNumber

    /**
     * Scrolls the shorts home as a finger would until the card showing [text] lies on the screen (its shelf up, then the
     * shelf's row along), and taps it.
     */
    private fun tapCard(activity: MainActivity, text: String) {
        assertTrue(waitFor { find(activity.window.decorView, text) != null })
        // Walks up from the text view pairing each view with its parent; where the parent is a
        // RecyclerView, the view is its row, so the list scrolls to that row. The innermost list
        // comes first in this walk.
        generateSequence(find(activity.window.decorView, text) as View) { it.parent as? View }.zipWithNext()
            .filter { it.second is RecyclerView }
            .forEach { (item, list) -> (list as RecyclerView).scrollToPosition(list.getChildAdapterPosition(item)) }
        // Scrolls happen in later frames, so the card is waited for until its centre is on screen.
        assertTrue(waitFor { find(activity.window.decorView, text)?.let { onScreen(it) } == true })
        tap(find(activity.window.decorView, text)!!)
    }

    /** Whether [view]'s centre lies in the part of it that shows on the screen. */
    private fun onScreen(view: View): Boolean {
        val shown = Rect()
        val at = IntArray(2).also(view::getLocationInWindow)
        // getGlobalVisibleRect is false when none of the view shows; otherwise its centre must lie
        // in the shown part.
        return view.getGlobalVisibleRect(shown) && shown.contains(at[0] + view.width / 2, at[1] + view.height / 2)
    }

    private fun openShort(activity: MainActivity) {
        tapCard(activity, "Kayıp Anahtar kısa dizi")
        // The player opens on the first episode.
        assertTrue(waitFor { episodeOnScreen(activity) == 1 })
    }

    private fun lockedEpisode(activity: MainActivity): DShortPlayerView {
        openShort(activity)
        // Pager index 2 is the third episode, the one these tests treat as behind coins.
        player(activity)!!.binding.pager.setCurrentItem(2, false)
        assertTrue(waitFor { episodeOnScreen(activity) == 3 })
        return player(activity)!!.playerCallback!!.playerView
    }

    @Test
    fun aShortOfTheShortsHomeOpensThePlayerWithItsEpisodesAndSwipingChangesTheEpisode() {
        val activity = shorts()
        openShort(activity)
        // The player's adapter holds one page per episode, 3 for this short.
        assertEquals(3, player(activity)!!.adapterVp.itemCount)
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/DynamicFilter") && it.contains("/kayip-anahtar") })
        player(activity)!!.binding.pager.setCurrentItem(1, false)
        // Pager index 1 shows episode 2.
        assertTrue(waitFor { episodeOnScreen(activity) == 2 })
    }

    /** Closing the player reports the episode on screen for continue watching (galvanix/progress under the user's id). */
    @Test
    fun closingThePlayerReportsTheWatchedEpisodesProgress() {
        // The backend keys progress, coins and lists by this stored id, here "viewer-1".
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("override_android_id", "viewer-1").commit()
        val activity = shorts()
        openShort(activity)
        // Back closes the player, which sends the progress report.
        activity.onBackPressedDispatcher.onBackPressed()
        // The report is stored under episode "e1" for the user "viewer-1".
        assertTrue(waitFor { shortsBackend.galvanix.progress("viewer-1").containsKey("e1") })
        val report = shortsBackend.galvanix.progress("viewer-1")["e1"]!!
        assertEquals(1, report.get("episodeId").asInt)
        // The episode was only opened, so it is reported as not completed.
        assertEquals(false, report.get("isCompleted").asBoolean)
    }

    /** The player's back icon closes it and brings back the system bars the player hid. */
    @Test
    fun thePlayersBackIconClosesItAndBringsBackTheSystemBars() {
        val activity = shorts()
        openShort(activity)
        tap(player(activity)!!.playerCallback!!.playerView.backButton)
        // The fragment counts as closed once it is gone or no longer added.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("galvanix_video_player_fragment")?.isAdded != true })
        // The window's insets controller keeps the bars it was asked to show (Robolectric lays out no real bars).
        val shown = ReflectionHelpers.callInstanceMethod<Int>(activity.window.insetsController, "getRequestedVisibleTypes")
        // Masking with systemBars and comparing with it needs every system bar bit set.
        assertEquals(WindowInsets.Type.systemBars(), shown and WindowInsets.Type.systemBars())
    }

    @Test
    fun aShortWithoutEpisodesClosesThePlayerWithTheNoContentMessage() {
        val activity = shorts()
        tapCard(activity, "Yakında kısa dizi")
        // The toast text must equal the no-content string resource.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.no_content_error_message) })
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/DynamicFilter") && it.contains("/yakinda") })
        // The player closes by itself after the message.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("galvanix_video_player_fragment")?.isAdded != true })
    }

    @Test
    fun anEpisodeBehindCoinsShowsTheAdGateToAUserWithoutCoins() {
        val activity = shorts()
        // The coin count shown in the header is "0" for the default user.
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.tvCoinCount).text.toString() == "0" })
        val page = lockedEpisode(activity)
        assertEquals(View.VISIBLE, page.binding.clRequiredAds.visibility)
        // The ad sheet is found by its fragment tag once the gate is shown.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("ShowAdBottomSheet") != null })
    }

    @Test
    fun theUsersCoinsOpenTheEpisodeBehindCoinsWithoutTheGate() {
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("override_android_id", "coin-user").commit()
        val activity = shorts()
        // The backend gives this user 2 coins, which the header shows.
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.tvCoinCount).text.toString() == "2" })
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/coin-user/galvanix/coins") })
        val page = lockedEpisode(activity)
        assertEquals(View.GONE, page.binding.clRequiredAds.visibility)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("ShowAdBottomSheet"))
        // Watching it spends one of the user's coins, once.
        assertTrue(waitFor { shortsBackend.galvanix.balance("coin-user") == 1 })
        // Exactly one consume request means the coin was spent once.
        assertEquals(1, backend.requests.count { it.startsWith("POST /api/app/coin-user/galvanix/coins/consume") })
    }

    @Test
    fun theSpeedSheetChangesThePlayersSpeed() {
        val activity = shorts()
        openShort(activity)
        val page = player(activity)!!.playerCallback!!.playerView
        tap(page.speedButton)
        // The sheet's view is waited for, since the tap only adds the fragment.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("GalvaNixPlaybackSpeedBottomSheet")?.view != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("GalvaNixPlaybackSpeedBottomSheet")!!
        tap(find(sheet.requireView(), "1.5x")!!)
        // The speed is read from the player's playback parameters, so the pick must reach the
        // player itself.
        assertTrue(waitFor { page.binding.pvPlayer.player?.playbackParameters?.speed == 1.5f })
        // The button's label follows the picked speed.
        assertEquals("1.5x", page.speedButton.text.toString())
    }

    /** Opens a player sheet with its button and taps one of its choices. */
    private fun pick(activity: MainActivity, button: View, sheetTag: String, choice: String) {
        tap(button)
        // The sheet is found by the tag passed in; its view must exist before a choice can be
        // found in it.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag(sheetTag)?.view != null })
        tap(find(activity.supportFragmentManager.findFragmentByTag(sheetTag)!!.requireView(), choice)!!)
    }

    @Test
    fun theQualitySheetChangesThePlayersQuality() {
        val activity = shorts()
        openShort(activity)
        val page = player(activity)!!.playerCallback!!.playerView
        pick(activity, page.qualityButton, "GalvaNixQualitySelectorBottomSheet", "Low")
        assertTrue(waitFor { page.qualityButton.text.toString() == "Low" })
        // The page data records the quality picked in the sheet.
        assertEquals(ShortsVideoQuality.LOW, page.data!!.videoQuality)
    }

    @Test
    fun theSubtitleSheetPicksTheEpisodesSubtitle() {
        val activity = shorts()
        openShort(activity)
        val page = player(activity)!!.playerCallback!!.playerView
        pick(activity, page.subtitleButton, "GalvaNixPlaybackSpeedBottomSheet", "Türkçe")
        assertTrue(waitFor { page.data!!.selectedSubtitle == "Türkçe" })
        // The button's background is checked by the drawable resource it was made from.
        assertEquals(R.drawable.bg_stroke_white, shadowOf(page.subtitleButton.background).createdFromResId)
    }

    @Test
    fun theSearchIconOfTheShortsHomeOpensSearch() {
        val activity = shorts()
        // The search icon is in the shorts home's header.
        tap(activity.findViewById<View>(R.id.ivSearch))
        assertTrue(waitFor { destination(activity) == R.id.searchFragment })
    }

    @Test
    fun theProfileIconOfTheShortsHomeOpensTheSettings() {
        val activity = shorts()
        // The profile icon leads to the settings destination.
        tap(activity.findViewById<View>(R.id.ivProfile))
        assertTrue(waitFor { destination(activity) == R.id.settingsFragment })
    }

    private fun shownExplorePage(view: View): ShortExploreView? {
        // Needs the view shown, bound to data and partly on screen; pages the pager keeps off
        // screen fail the last check. The first match in depth-first order is returned.
        if (view is ShortExploreView && view.isShown && view.data != null && view.getGlobalVisibleRect(Rect())) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownExplorePage(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun watchLaterOnAnExploreShortReachesTheStandInAndTicksItsButton() {
        // The backend keeps this id's watch-later list.
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("override_android_id", "explore-user").commit()
        val activity = shorts()
        tap(find(activity.binding.galvanixMenuView, activity.getString(R.string.menu_trailers))!!)
        assertTrue(waitFor { shownExplorePage(activity.window.decorView)?.data?.title == "Kayıp Anahtar" })
        val page = shownExplorePage(activity.window.decorView)!!
        tap(page.binding.rivWatchLater)
        // x1 is the first explore short's id in the watch-later list.
        assertTrue(waitFor { shortsBackend.galvanix.watchLater("explore-user") == setOf("x1") })
        // The button's icon turns to the check drawable after the backend accepts.
        assertTrue(waitFor { shadowOf(page.binding.rivWatchLater.drawable).createdFromResId == R.drawable.ic_shorts_check })
        assertTrue(page.data!!.isFollowed)
    }

    /** Explore shows its mute button on a short with a video: the second one (Gece Treni), swiped to. */
    @Test
    fun theMuteButtonOfAnExploreShortMutesEveryExploreShort() {
        val activity = shorts()
        explorePage(activity)
        // Pager index 1 is the second explore short, Gece Treni.
        exploreFragment(activity).binding!!.shortsView.binding.pager.setCurrentItem(1, false)
        assertTrue(waitFor { shownExplorePage(activity.window.decorView)?.data?.title == "Gece Treni" })
        val page = shownExplorePage(activity.window.decorView)!!
        tap(page.binding.rlMute)
        assertTrue(waitFor { page.binding.ivSound.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_sound_off })
        // Every explore item is marked muted, not just the page on screen.
        assertTrue(exploreFragment(activity).exploreList.items.all { (it as ShortExplorePageViewData).isMute })
    }

    /** Swiped away from an explore short with a video and back, the short plays in a new player and the one before is freed. */
    @Test
    fun anExploreShortShownAgainFreesItsEarlierPlayer() {
        val activity = shorts()
        explorePage(activity)
        val pager = exploreFragment(activity).binding!!.shortsView.binding.pager
        pager.setCurrentItem(1, false)
        // The page must have a live player before it is kept as the earlier one.
        assertTrue(waitFor { shownExplorePage(activity.window.decorView)?.player?.player != null })
        val page = shownExplorePage(activity.window.decorView)!!
        val earlier = page.player!!
        pager.setCurrentItem(0, false)
        assertTrue(waitFor { shownExplorePage(activity.window.decorView)?.data?.title == "Kayıp Anahtar" })
        pager.setCurrentItem(1, false)
        // The same page view is shown again, but with a new player.
        assertTrue(waitFor { shownExplorePage(activity.window.decorView) === page && page.player !== earlier })
        // The earlier player's inner player is null once freed.
        assertNull(earlier.player)
    }

    /** Explore's first short, shown once the Trailers item of the shorts menu is tapped. */
    private fun explorePage(activity: MainActivity): ShortExploreView {
        tap(find(activity.binding.galvanixMenuView, activity.getString(R.string.menu_trailers))!!)
        // Explore's first short is "Kayıp Anahtar".
        assertTrue(waitFor { shownExplorePage(activity.window.decorView)?.data?.title == "Kayıp Anahtar" })
        return shownExplorePage(activity.window.decorView)!!
    }

    /** A sheet explore shows over the shorts screen, once its view is there. */
    private fun exploreSheet(activity: MainActivity): View? =
        activity.currentFragment()?.childFragmentManager?.findFragmentByTag("GalvaNixInformationBottomSheet")?.view

    @Test
    fun thePlayIconOfAnExploreShortOpensItInTheShortsPlayer() {
        val activity = shorts()
        val page = explorePage(activity)
        // The play icon must be shown before it can be tapped.
        assertEquals(View.VISIBLE, page.binding.ivPlay.visibility)
        tap(page.binding.ivPlay)
        assertTrue(waitFor { episodeOnScreen(activity) == 1 })
    }

    @Test
    fun theEpisodesSheetOfAnExploreShortListsItsEpisodesAndAPickPlaysThatEpisode() {
        val activity = shorts()
        tap(explorePage(activity).binding.rivEpisodes)
        // The episodes sheet lists episode numbers as text.
        assertTrue(waitFor { exploreSheet(activity)?.let { texts(it).containsAll(listOf("1", "2", "3")) } == true })
        // The episodes come from a dynamic filter on SelfPath eq '/kayip-anahtar/bolumler/', with
        // space and quote percent-encoded.
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/DynamicFilter") && it.contains("SelfPath%20eq%20%27/kayip-anahtar/bolumler/%27") })
        // Tapping the row "2" plays episode 2 in the player.
        tap(find(exploreSheet(activity)!!, "2")!!)
        assertTrue(waitFor { episodeOnScreen(activity) == 2 })
    }

    @Test
    fun theInformationSheetOfAnExploreShortShowsItsDescriptionAndEpisodeCount() {
        val activity = shorts()
        tap(explorePage(activity).binding.rivInformation)
        // The sheet shows title, description and the count of 3 episodes.
        assertTrue(waitFor { exploreSheet(activity)?.let { texts(it).containsAll(listOf("Kayıp Anahtar", "Bir anahtar, bir sır.", "3 episodes")) } == true })
    }

    @Test
    fun watchNowOfAnExploreShortOpensItsFirstEpisodeInTheShortsPlayer() {
        val activity = shorts()
        tap(explorePage(activity).binding.flWatch)
        // Watch now starts the first episode.
        assertTrue(waitFor { episodeOnScreen(activity) == 1 })
    }

    @Test
    fun theShareIconOfAnExploreShortSharesItsLink() {
        val activity = shorts()
        tap(explorePage(activity).binding.rivShare)
        // Sharing starts a chooser; its wrapped intent carries the link as text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The shared text ends with the short's selfPath query.
        assertTrue(chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/galvanix?selfPath=/kayip-anahtar/"))
    }

    @Test
    fun seeAllOfACategoryOpensTheCategorysListOfShorts() {
        val activity = shorts()
        tap(find(activity.binding.galvanixMenuView, activity.getString(R.string.menu_categories))!!)
        assertTrue(waitFor { find(activity.window.decorView, "Dram") != null })
        var row: View = find(activity.window.decorView, "Dram")!!
        // Climbs parents until one holds a see-all view, which is the category's row.
        while (row.findViewById<View>(R.id.tvSeeAll) == null) row = row.parent as View
        tap(row.findViewById<View>(R.id.tvSeeAll))
        // See-all asks the category's datasource, the first 10 items from 0.
        assertTrue(waitFor { backend.requests.any { it.startsWith("GET /api/app/datasource/Dram?skip=0&top=10") } })
        assertTrue(waitFor { texts(activity.window.decorView).containsAll(listOf("Kayıp Anahtar 2", "Kayıp Anahtar 3")) })
        // A short of another category is not in the list.
        assertTrue("Gece Treni 2" !in texts(activity.window.decorView))
    }

    /** Taps the short "Eski Saat" of the home's D-short shelf (its fourth), a row of short cards, on its cover. */
    private fun homeShort(): MainActivity {
        val activity = startApp()
        // The home's feed fragment is a child of the current fragment.
        val feed = { activity.currentFragment()?.childFragmentManager?.fragments?.filterIsInstance<app.feed2.HomeFragment2>()?.firstOrNull() }
        // More than 3 shelves means index 3, the fourth, exists.
        assertTrue(waitFor { (feed()?.binding as app.binding.DualRecyclerBinding?)?.secondList?.adapter?.itemCount ?: 0 > 3 })
        (feed()!!.binding as app.binding.DualRecyclerBinding).secondList.scrollToPosition(3)
        assertTrue(waitFor { find(activity.window.decorView, "Eski Saat") != null })
        // The tap goes to the view with id parent next to the title text, the card's cover.
        tap((find(activity.window.decorView, "Eski Saat")!!.parent as View).findViewById<View>(R.id.parent))
        // The home's shorts pager is its own destination, not the shorts home.
        assertTrue(waitFor { destination(activity) == R.id.GalvaNixFragment })
        return activity
    }

    @Test
    fun aShortOfTheHomesShortsRowOpensTheShortsPagerOnThatShort() {
        val activity = homeShort()
        // The pager holds one short page per content of the home page, at the tapped short.
        val pager = { ((activity.currentFragment() as? GalvaNixFragment)?.binding as FragmentGalvaNixBinding?)?.pager }
        // 8 short pages, one per content of the home page.
        val page = listOf("Harbour Lights", "Mountain Road", "Silent Bay", "Harbour Lights 24", "Mountain Road 12", "Set Notes", "Sahil Yolu", "Eski Saat")
        assertTrue(waitFor { pager()?.pageAdapter?.currentList?.map { (it as ShortPageViewData).name } == page })
        // Eski Saat is the eighth name, so the pager shows index 7 with its description.
        assertTrue(waitFor { pager()!!.binding.pager.currentItem == 7 && find(activity.window.decorView, "Eski saat yeniden çalışır.") != null })
    }

    /** The shorts pager keeps itself out of screenshots; back from it, home may be captured again. */
    @Test
    fun backFromTheShortsPagerAllowsScreenshotsAgain() {
        val activity = homeShort()
        // The pager sets FLAG_SECURE on the window, which keeps it out of screenshots.
        assertTrue(waitFor { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 })
        // The pager's own back button is tapped, not the system back.
        tap(((activity.currentFragment() as GalvaNixFragment).binding as FragmentGalvaNixBinding).backButton)
        assertTrue(waitFor { activity.currentFragment() !is GalvaNixFragment })
        // Masking with FLAG_SECURE gives 0 once the flag is cleared.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }
}

