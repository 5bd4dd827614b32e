/*
 * Robolectric tests of the home screen that run the real MainActivity against the backend and
 * assert on visible texts and on the request lines the backend records. Most tests start through
 * home(), which builds the activity and waits until a known home card is shown, so later lookups
 * do not race the first load; the signed-in tests start through logIn instead. Navigation is
 * checked through the nav controller's destination id and the back stack entry's arguments, and
 * nested screens are reached through the primary navigation fragment's child fragment manager. The
 * failure test removes the app-menu page before building the activity so its first load fails.
 */
package selsano.view.features.home

import selsano.view.AppJobTest
import selsano.view.tap
import selsano.view.tapShown
import selsano.view.find
import selsano.view.texts
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.DualRecyclerBinding
import app.core2.LoadingDialog
import app.feed2.HomeFragment2
import app.videoplayer.VideoPlayerFragmentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import selsano.view.R
import selsano.view.core.MainActivity
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.features.masterpage.presentation.MasterPageFragment
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import standins.HomeBackend

/**
 * The home jobs from the start: the shelves of the home screen page after the app menu, a card
 * opening series detail or the player, "see all" opening a master page (a data source's page or a
 * dynamic filter), the header for a signed-in user (logout) and a guest, and the Applications tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest : AppJobTest() {
    /**
     * The home part of the backend, used to remove a page before the app loads.
     */
    private lateinit var homeBackend: HomeBackend

    @Before
    fun installParts() {
        homeBackend = backend.home
    }

    /**
     * Fails the test, through assertTrue, if "Harbour Lights" never appears, so callers may assume
     * the first shelves are drawn.
     */
    private fun home(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.window.decorView.let { find(it, "Harbour Lights") != null } })
        return activity
    }

    /**
     * Null while the controller has no current destination.
     */
    private fun destination(activity: MainActivity) = activity.navController.currentDestination?.id

    @Test
    fun homeShowsTheShelvesOfTheHomeScreenPageAfterTheAppMenu() {
        val activity = home()
        val shown = texts(activity.window.decorView)
        // Both shelf titles and card titles must be among the shown texts.
        assertTrue(shown.containsAll(listOf("Güncel diziler", "Harbour Lights", "Taptaze bölümler", "Mountain Road 12")))
        // The menu is fetched first, by the general graph query; the home page is then requested
        // by URL prefix only.
        assertTrue(backend.requests.contains("GET /api/app/filter?query=GeneralGraphRequest&url=/app-menu"))
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/HomeScreen") })
    }

    @Test
    fun homeShowsTheAppMenuEntriesAsItsTopMenu() {
        val activity = home()
        // The top menu lists the app menu's entries in exactly this order.
        assertEquals(listOf("Tümü", "Diziler", "Programlar", "D-Shorts", "Canlı Yayın"), texts(activity.findViewById(R.id.viewTopMenu)))
    }

    @Test
    fun topMenuEntryShowsTheShelvesOfItsPage() {
        val activity = home()
        tap(find(activity.findViewById(R.id.viewTopMenu), "Diziler")!!)
        assertTrue(waitFor { find(activity.window.decorView, "Silent Bay 8") != null })
        // The tapped entry's page is loaded by its URL, /diziler.
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/HomeScreen&url=/diziler") })
    }

    @Test
    fun dShortsEntryShowsTheShelvesOfTheShortsHomePage() {
        val activity = home()
        tap(find(activity.findViewById(R.id.viewTopMenu), "D-Shorts")!!)
        assertTrue(waitFor { find(activity.window.decorView, "Kayıp Anahtar 1") != null })
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/HomeScreen&url=/d-shorts-app-ana-sayfasi") })
    }

    @Test
    fun backFromAnOpenedPageDrawsTheTopMenuAgain() {
        val activity = home()
        // Opens series detail from a card so there is a page to go back from.
        tapShown(find(activity.window.decorView, "Mountain Road")!!)
        // The opened page lives in the child fragment manager of the primary navigation fragment,
        // not the activity's own manager.
        val pages = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertTrue(waitFor { pages.fragments.any { it is SeriesDetailFragment && it.view != null } })
        // Goes back through the dispatcher, as the system back key does.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(activity) == R.id.homeFragment })
        // The top menu is looked up again on each poll because it is drawn anew; a missing view
        // counts as not yet shown.
        assertTrue(waitFor { activity.findViewById<View>(R.id.viewTopMenu)?.let { find(it, "Diziler") } != null })
    }

    @Test
    fun appMenuEntryWithoutAPageButNamedLiveOpensTheLiveBroadcast() {
        val activity = home()
        // Tapping this entry must land on the player with isLivestream set.
        tap(find(activity.findViewById(R.id.viewTopMenu), "Canlı Yayın")!!)
        assertTrue(waitFor { destination(activity) == R.id.videoPlayerFragment })
        assertTrue(activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<VideoPlayerFragmentData>("data")!!.isLivestream)
    }

    @Test
    fun seriesCardOpensSeriesDetail() {
        val activity = home()
        tapShown(find(activity.window.decorView, "Mountain Road")!!)
        assertTrue(waitFor { destination(activity) == R.id.seriesDetailFragment })
    }

    @Test
    fun episodeCardOpensThePlayerWithItsUrl() {
        val activity = home()
        tapShown(find(activity.window.decorView, "Harbour Lights 24")!!)
        // The player is found by its fragment tag rather than by destination id.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") != null })
        val data = activity.supportFragmentManager.findFragmentByTag("video_player_fragment")!!
            .requireArguments().getParcelable<VideoPlayerFragmentData>("data")!!
        // The player receives the episode URL carried by the tapped card.
        assertEquals("/harbour-lights/bolumler/24", data.url)
    }

    @Test
    fun aShelfsSeeAllLinkShowsItsWord() {
        val activity = home()
        // The title's grandparent is taken as the shelf row, so the see-all link is searched only
        // within that shelf.
        val row = find(activity.window.decorView, "Taptaze bölümler")!!.parent.parent as View
        assertNotNull(find(row, activity.getString(R.string.all)))
    }

    @Test
    fun seeAllOpensMasterPageWithTheDataSourceContents() {
        val activity = home()
        val row = find(activity.window.decorView, "Taptaze bölümler")!!.parent.parent as View
        tapShown(row.findViewById(R.id.tvSeeAll))
        assertTrue(waitFor { destination(activity) == R.id.masterPageFragment })
        val pages = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertTrue(waitFor { pages.fragments.any { it is MasterPageFragment && it.view != null } })
        val page = pages.fragments.first { it is MasterPageFragment } as MasterPageFragment
        assertTrue(waitFor { find(page.requireView(), "Mountain Road 12") != null })
        assertEquals("Taptaze bölümler", page.binding!!.tvFragmentTitle.text.toString())
        // The first page is requested with skip=0 and top=10.
        assertTrue(backend.requests.contains("GET /api/app/datasource/ds-fresh?skip=0&top=10&order="))
        // Scrolled to the list's end, the page asks the next one from where the first stopped.
        page.binding!!.rvContent.scrollBy(0, 10_000)
        assertTrue(waitFor { backend.requests.contains("GET /api/app/datasource/ds-fresh?skip=10&top=10&order=") })
        // After the second request the card still appears exactly once.
        assertEquals(1, texts(page.requireView()).count { it == "Mountain Road 12" })
    }

    /** After a login the header shows the user; its logout makes the header a guest's at once. */
    @Test
    fun signedInHeaderShowsTheUserAndLogoutLeavesTheGuestsHeader() {
        val activity = logIn("viewer@example.com", "Secret123!")
        assertTrue(waitFor { find(activity.window.decorView, "Harbour Lights") != null })
        // Re-reads the header view on each call, since logout redraws it.
        val header = { shown(activity)!!.requireView() }
        assertEquals("v", header().findViewById<TextView>(R.id.usernameTxt).text.toString())
        assertEquals(View.VISIBLE, header().findViewById<View>(R.id.profileImageFrame).visibility)
        tap(header().findViewById(R.id.powerLayout))
        // The logout confirmation must be the only AlertDialog shown.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Both tokens are cleared as soon as logout is confirmed, without waiting.
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("refresh_token", null))
        assertEquals(View.GONE, header().findViewById<View>(R.id.profileImageFrame).visibility)
        assertEquals(View.VISIBLE, header().findViewById<View>(R.id.userNameText).visibility)
        // After logout the power button behaves as it does for a guest.
        tap(header().findViewById(R.id.powerLayout))
        assertEquals(activity.getString(R.string.guest_login_required), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestHeaderAsksToSignInInsteadOfLoggingOut() {
        val activity = home()
        tap(activity.window.decorView.findViewById(R.id.powerLayout))
        // A guest gets no confirmation dialog, only the sign-in toast.
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        assertEquals(activity.getString(R.string.guest_login_required), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun applicationsTabListsTheVisibleApplications() {
        val activity = home()
        // The Applications entry is searched for in the activity's menu view.
        tap(find(activity.binding.menuView, "Applications")!!)
        assertTrue(waitFor { destination(activity) == R.id.applicationsFragment })
        assertTrue(waitFor { find(activity.window.decorView, "Nöbetçi Eczaneler") != null })
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("Namaz Vakitleri", "Şehrinden Haberler")))
        // An application the backend returns but marks hidden must not be listed.
        assertFalse(shown.contains("Eski Uygulama"))
        // Matched by its start and end because the query part in between is not fixed here.
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?") && it.endsWith("url=/applications") })
    }

    @Test
    fun magazineSeeAllOpensMasterPageWithTheDynamicFilterNewestFirst() {
        val activity = home()
        // The shelves sit in a HomeFragment2 nested inside the HomeFragment.
        val feed = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is HomeFragment }.childFragmentManager.fragments.first { it is HomeFragment2 } as HomeFragment2
        val list = (feed.binding as DualRecyclerBinding).secondList
        // The list only binds rows near the screen, so the third row is scrolled to before
        // searching for its title.
        list.scrollToPosition(2)
        assertTrue(waitFor { find(list, "Magazinde Radara Takılanlar") != null })
        tapShown((find(list, "Magazinde Radara Takılanlar")!!.parent.parent as View).findViewById(R.id.tvSeeAll))
        val pages = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertTrue(waitFor { pages.fragments.any { it is MasterPageFragment && it.view != null } })
        val page = pages.fragments.first { it is MasterPageFragment } as MasterPageFragment
        assertTrue(waitFor { find(page.requireView(), "Set Notes") != null })
        // The page title comes first, then the cards newest first: "Red Carpet Night" before "Set
        // Notes".
        assertEquals(listOf("Magazin", "Red Carpet Night", "Set Notes"), texts(page.requireView()).filter { it.isNotEmpty() })
        // The see-all link uses the MAGAZINE dynamic filter, first page of ten.
        assertTrue(backend.requests.any { it.startsWith("GET /api/app/filter?query=App/DynamicFilter&url=&type=MAGAZINE") && it.contains("&skip=0&top=10") })
    }

    @Test
    fun webViewApplicationOpensItsPageInTheApp() {
        val activity = home()
        tap(find(activity.binding.menuView, "Applications")!!)
        assertTrue(waitFor { find(activity.window.decorView, "Hava Durumu") != null })
        tap(find(activity.window.decorView, "Hava Durumu")!!)
        assertTrue(waitFor { destination(activity) == R.id.inAppViewFragment })
        // The in-app view receives the backend base URL joined with the application's path.
        assertEquals(backend.baseUrl() + "hava-durumu", activity.navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun appMenuFailureShowsTheErrorAndNoShelves() {
        // Removed before the activity is built, so the very first menu load fails.
        homeBackend.removePage("/app-menu")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { backend.requests.any { it.contains("url=/app-menu") } })
        // Waits for a dialog other than the loading dialog, which may also be shown.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() !is LoadingDialog })
        val message = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(message.contains(activity.getString(R.string.default_error_message)))
        // With no menu, the home page is never requested.
        assertFalse(backend.requests.any { it.contains("query=App/HomeScreen") })
    }

    /** Signed in as viewer@example.com, whose lists hold two items each: the home's user-list shelves show them. */
    @Test
    fun signedInHomeShowsTheUsersListsInTheirShelves() {
        val activity = logIn("viewer@example.com", "Secret123!")
        // Both lambdas re-read the current fragment and list on each poll, since either may not
        // exist yet.
        val feed = { activity.currentFragment()?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment2>()?.firstOrNull() }
        val list = { (feed()?.binding as DualRecyclerBinding?)?.secondList }
        // The home page's 5th to 7th shelves, scrolled to as the user scrolls down.
        val shelves = listOf(
            "İzlemeye Devam Et" to listOf("Anadolu Kartalları 12. Bölüm", "Mutfak Sırları Fragman"),
            "Daha Sonra İzle" to listOf("Mutfak Sırları Fragman", "Anadolu Kartalları 12. Bölüm"),
            "Takip Ettiklerim" to listOf("Boğaz Sırları", "Deniz Feneri")
        )
        // Shelf i is at position 4 + i; scrolling and searching happen in the same poll because
        // rows bind only after the scroll.
        shelves.forEachIndexed { i, (title, cards) ->
            assertTrue(waitFor { list()?.let { it.scrollToPosition(4 + i); find(it, title) } != null })
            val row = find(list()!!, title)!!.parent.parent as View
            // The shelf title is the assertion message, naming which shelf failed.
            assertTrue(title, waitFor { texts(row).containsAll(cards) })
        }
    }
}
