/*
 * Robolectric tests for Discover and search. Discover tests open the Discover main fragment and
 * reach its series or programs child fragment through lambdas that read the current fragment anew
 * each time, since fragments and bindings change between frames. They check the grid's titles, the
 * backend's recorded query strings, drop-down picks that reload the grid, paging by scrolling,
 * follow buttons on cards and the series page. Search tests open search from the shorts home's
 * icon and check results, the remembered query and the debounce on an empty query. card, pick and
 * clickCard hold the shared steps of scrolling to a row and tapping it.
 */
package selsano.view.features.discover

import java.time.Duration
import selsano.view.AppJobTest
import selsano.view.find
import selsano.view.texts
import selsano.view.tap
import selsano.view.tapShown
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSearchBinding
import app.discover.DiscoverAdapter
import app.discover.DiscoverItem
import app.series.SeriesDetailFragmentData
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import selsano.view.R
import selsano.view.core.MainActivity
import selsano.view.databinding.FragmentDiscoverSeriesBinding
import selsano.view.features.discover.presentation.DiscoverMainFragment
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment

/** Discover (series by list and sort, from the backend) and search (results grid, remembered query). */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchJobTest : AppJobTest() {
    /**
     * Overrides the step inherited from AppJobTest with 20 ms for every test of this class.
     */
    override val step: Duration get() = Duration.ofMillis(20)

    /**
     * A missing grid or adapter gives an empty list, and rows that are not DiscoverItems or have
     * no title are left out, so only titled cards are compared.
     */
    private fun titles(list: RecyclerView?): List<String> =
        (list?.adapter as DiscoverAdapter?)?.currentList.orEmpty().mapNotNull { (it as? DiscoverItem)?.data?.title }

    /** The card of a title in a grid of DiscoverItemViews. */
    private fun card(list: RecyclerView, title: String): android.view.ViewGroup {
        // Rows are matched by their data title, not by the text on screen.
        val position = (list.adapter as DiscoverAdapter).currentList.indexOfFirst { (it as? DiscoverItem)?.data?.title == title }
        list.scrollToPosition(position)
        // A view holder exists only once the list has laid the row out after the scroll, so the
        // test waits for it.
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup
    }

    /** Taps the card of a title (its inner layout holds the click). */
    private fun clickCard(list: RecyclerView, title: String) {
        tap(card(list, title).getChildAt(0))
    }

    /**
     * Returns a lambda instead of a binding, so each call finds the series fragment that is
     * current at that moment; it gives null until that fragment and its view exist.
     */
    private fun seriesBinding(current: () -> Fragment?): () -> FragmentDiscoverSeriesBinding? = {
        current()?.childFragmentManager?.fragments?.filterIsInstance<DiscoverSeriesFragment>()?.firstOrNull()?.binding as FragmentDiscoverSeriesBinding?
    }

    /** Opens a drop-down and taps its option at [position]. */
    private fun pick(dropDown: selsano.view.common.components.feature.DropDownView, position: Int) {
        // The drop-down's first child is the part a tap opens; tapShown scrolls it on screen
        // first.
        tapShown(dropDown.getChildAt(0))
        val options = dropDown.popupContent.findViewById<RecyclerView>(R.id.listView)
        // The options list is filled after the popup opens, so the row at the position is waited
        // for.
        assertTrue(waitFor { options.findViewHolderForAdapterPosition(position) != null })
        tapShown(options.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * The series page gets its data as the "data" argument of the current back stack entry.
     */
    private fun openedSeries(activity: MainActivity): SeriesDetailFragmentData? =
        activity.navController.currentBackStackEntry?.arguments?.getParcelable("data")

    private fun openFromHome(destination: Int, activity: MainActivity = startApp()): Pair<MainActivity, () -> Fragment?> {
        // Navigates straight to the destination instead of through the menu.
        activity.navController.navigate(destination)
        // Idling the main looper runs the navigation's fragment transaction before the lambda is
        // handed out.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to { activity.currentFragment() }
    }

    @Test
    fun discoverShowsLatestThenArchiveSeriesSortedByTitle() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val grid = { seriesBinding(current)()?.rvDiscover }
        // 18 cards are the first latest page of 15 plus the 3 archive series.
        assertTrue(waitFor { titles(grid()).size == 18 })
        // A page is 15: the first 15 latest by title, then the archive.
        assertEquals(
            listOf("Anadolu Kartalları", "Boğaz Sırları", "Çarşı Pazar") + (1..12).map { "Kuşak %02d".format(it) } +
                listOf("Deniz Feneri", "Ekip Bir", "Yaz Tatili"),
            titles(grid())
        )
        // The archive is its own request, with listType=arsiv.
        assertTrue(backend.requests.any { it.contains("Discover?type=diziler&listType=arsiv") })
    }

    @Test
    fun discoverGenrePickReloadsTheLatestSeriesOfThatGenre() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val binding = seriesBinding(current)
        // The first full load is waited for so the pick below reloads a grid that is already
        // there.
        assertTrue(waitFor { titles(binding()?.rvDiscover).size == 18 })
        // The genre list comes from the Genres configuration: Dram, Komedi, Aksiyon, Belgesel.
        pick(binding()!!.ddvGenre, 1)
        // Its latest, then its archive.
        assertTrue(waitFor { titles(binding()?.rvDiscover) == listOf("Çarşı Pazar", "Yaz Tatili") })
        // The reload asks the latest list with the genre as genreId.
        assertTrue(backend.requests.any { it.contains("listType=guncel") && it.contains("genreId=Komedi") })
    }

    @Test
    fun aGenrePickAfterAnEmptyGenreLoadsThatGenre() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val binding = seriesBinding(current)
        assertTrue(waitFor { titles(binding()?.rvDiscover).size == 18 })
        pick(binding()!!.ddvGenre, 3) // Belgesel: no series has it
        // An empty result is waited for first, so the next pick starts from an empty grid.
        assertTrue(waitFor { titles(binding()?.rvDiscover).isEmpty() })
        pick(binding()!!.ddvGenre, 1)
        // The same genre as in the test above gives the same two titles after the empty one.
        assertTrue(waitFor { titles(binding()?.rvDiscover) == listOf("Çarşı Pazar", "Yaz Tatili") })
    }

    @Test
    fun discoverSortPickReloadsTheLatestSeriesInThatOrder() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val binding = seriesBinding(current)
        assertTrue(waitFor { titles(binding()?.rvDiscover).size == 18 })
        pick(binding()!!.ddvSorting, 3) // Yeniden Eskiye
        // Newest first, the first page of 15 is the 3 named series and Kuşak 13 down to Kuşak 02
        // (12 cards); Kuşak 01 falls outside it, and the 3 archive series follow, 18 in all.
        val newestFirst = listOf("Boğaz Sırları", "Anadolu Kartalları", "Çarşı Pazar") + (13 downTo 2).map { "Kuşak %02d".format(it) } +
            listOf("Deniz Feneri", "Ekip Bir", "Yaz Tatili")
        assertTrue(waitFor { titles(binding()?.rvDiscover) == newestFirst })
        // The sort goes out as sort=CreatedDate desc, with the space encoded as %20, on the first
        // page (skip=0, take=15).
        assertTrue(backend.requests.any { it.contains("listType=guncel&containerType=SerieContainer&sort=CreatedDate%20desc&skip=0&take=15") })
    }

    @Test
    fun programsTabListsProgramsAndASortPickReloadsThemInThatOrder() {
        val activity = startApp()
        // Reaches Discover through its bottom menu label, unlike the tests that navigate straight
        // to it.
        tap(find(activity.binding.menuView, "Discover")!!)
        val current = { activity.currentFragment() }
        // The binding is cast to the Discover main layout so the tab strip can be read.
        val main = { (current() as? DiscoverMainFragment)?.binding as selsano.view.databinding.FragmentDiscoverMainBinding? }
        val programs = {
            current()?.childFragmentManager?.fragments?.filterIsInstance<app.fragment.base.DiscoverProgramsFragment>()?.firstOrNull()
                ?.binding as selsano.view.databinding.FragmentDiscoverProgramsBinding?
        }
        // The tab strip names its two tabs, in page order; the user taps Programlar.
        assertTrue(waitFor { main()?.let { texts(it.tabLayout) } == listOf("Diziler", "Programlar") })
        tap(find(main()!!.tabLayout, "Programlar")!!)
        // The programs tab loads its own list; the three titles are its default order.
        assertTrue(waitFor { titles(programs()?.rvDiscover) == listOf("Akşam Haberleri", "Mutfak Sırları", "Kelime Oyunu") })
        pick(programs()!!.ddvSorting, 1) // Z'den A'ya
        // After the pick the grid shows two programs in the new order.
        assertTrue(waitFor { titles(programs()?.rvDiscover) == listOf("Mutfak Sırları", "Akşam Haberleri") })
    }

    @Test
    fun programsScrolledToTheEndAskForTheNextLatestPage() {
        val activity = startApp()
        tap(find(activity.binding.menuView, "Discover")!!)
        val main = { (activity.currentFragment() as? DiscoverMainFragment)?.binding as selsano.view.databinding.FragmentDiscoverMainBinding? }
        val grid = {
            activity.currentFragment()?.childFragmentManager?.fragments?.filterIsInstance<app.fragment.base.DiscoverProgramsFragment>()?.firstOrNull()
                ?.binding.let { it as selsano.view.databinding.FragmentDiscoverProgramsBinding? }?.rvDiscover
        }
        assertTrue(waitFor { main()?.let { texts(it.tabLayout) } == listOf("Diziler", "Programlar") })
        tap(find(main()!!.tabLayout, "Programlar")!!)
        assertTrue(waitFor { titles(grid()).size == 3 })
        // Measuring with 0, 0 (unspecified sizes) and laying the grid out to 600 by 100 gives it
        // bounds, so the scroll below can move it and reach the end.
        grid()!!.measure(0, 0)
        grid()!!.layout(0, 0, 600, 100)
        grid()!!.scrollBy(0, 100_000)
        // The next page is asked with skip=15 even though the first page brought only 3 programs,
        // since the offset steps by the page size of 15.
        assertTrue(waitFor { backend.requests.any { it.contains("type=programlar&listType=guncel") && it.contains("skip=15&take=15") } })
    }

    @Test
    fun discoverScrolledToTheEndShowsTheNextLatestPage() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val grid = { seriesBinding(current)()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        grid()!!.measure(0, 0)
        // A 300-high grid still holds fewer rows than the 18 cards, so the large scroll reaches
        // the end and asks for the next page.
        grid()!!.layout(0, 0, 600, 300)
        grid()!!.scrollBy(0, 100_000)
        // 19 is 16 latest series plus the 3 archive series.
        assertTrue(waitFor { titles(grid()).size == 19 })
        // The next latest series comes after the latest ones, above the archive.
        assertEquals(
            listOf("Anadolu Kartalları", "Boğaz Sırları", "Çarşı Pazar") + (1..13).map { "Kuşak %02d".format(it) } +
                listOf("Deniz Feneri", "Ekip Bir", "Yaz Tatili"),
            titles(grid())
        )
        // The second page of the latest list keeps the default sort, Title asc, with skip=15 and
        // take=15.
        assertTrue(backend.requests.any { it.contains("listType=guncel&containerType=SerieContainer&sort=Title%20asc&skip=15&take=15") })
    }

    /** Logged in as newcomer@example.com (no follows yet): taps a discover card's plus, then the "Follow" it offers. */
    private fun followFromDiscover(title: String): MaterialButton {
        // logIn's activity is passed in place of startApp's default, so the grid is opened as the
        // signed-in user.
        val (_, current) = openFromHome(R.id.discoverMainFragment, logIn("newcomer@example.com", "Welcome1!"))
        val grid = { seriesBinding(current)()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        val button = card(grid()!!, title).findViewById<MaterialButton>(R.id.btnAction)
        // The first tap turns the card's plus into the "Follow" offer checked below; the second
        // tap sends the follow.
        tapShown(button)
        assertEquals("Follow", button.text.toString())
        tapShown(button)
        // The button is returned so callers can wait for its text after the backend answers.
        return button
    }

    @Test
    fun aSignedInUsersFollowedSeriesShowsOnItsDiscoverCardWhichUnfollowsIt() {
        val library = backend.library
        // viewer@example.com follows Boğaz Sırları (s2) and Deniz Feneri (s4); the home shows no page here, so no
        // other screen has asked the user's lists.
        val activity = logIn("viewer@example.com", "Secret123!")
        tap(find(activity.binding.menuView, "Discover")!!)
        val grid = { seriesBinding { activity.currentFragment() }()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        // The card of a series the user follows shows "Unfollow" after the first tap.
        val button = card(grid()!!, "Boğaz Sırları").findViewById<MaterialButton>(R.id.btnAction)
        tapShown(button)
        assertEquals("Unfollow", button.text.toString())
        tapShown(button)
        // The user followed s2 and s4; unfollowing Boğaz Sırları (s2) leaves only s4.
        assertTrue(waitFor { library.ids("viewer@example.com", "follows") == listOf("s4") })
    }

    @Test
    fun followOnADiscoverCardAddsTheSeriesToTheUsersFollows() {
        val library = backend.library
        val button = followFromDiscover("Boğaz Sırları")
        // Boğaz Sırları is s2, so the new user's follows become exactly ["s2"].
        assertTrue(waitFor { library.ids("newcomer@example.com", "follows") == listOf("s2") })
        // The button shows "Following" only after the backend has taken the follow.
        assertTrue(waitFor { button.text.toString() == "Following" })
    }

    @Test
    fun aRefusedFollowPutsTheCardBackToItsPlus() {
        val library = backend.library
        // The library stand-in holds no "Anadolu Kartalları" (s1), so it answers result false.
        val button = followFromDiscover("Anadolu Kartalları")
        // An empty text is the plus the card shows before any tap.
        assertTrue(waitFor { button.text.isEmpty() })
        // The follow request went out as POST even though it was refused.
        assertTrue(backend.requests.contains("POST /api/app/userfollow"))
        assertTrue(library.ids("newcomer@example.com", "follows").isEmpty())
    }

    @Test
    fun discoverCardOpensItsSeriesPageWithItsContent() {
        val (activity, current) = openFromHome(R.id.discoverMainFragment)
        val grid = { seriesBinding(current)()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        // Frames only as the test moves the clock: the series page's shimmer would otherwise idle forever.
        ShadowChoreographer.setPaused(true)
        try {
            // clickCard taps the card's inner layout, which holds the click.
            clickCard(grid()!!, "Deniz Feneri")
            assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.seriesDetailFragment })
            val detail = { activity.currentFragment()?.let { (it as? selsano.view.features.seriesdetail.presentation.SeriesDetailFragment)?.binding as app.binding.SeriesDetailBinding? } }
            assertTrue(waitFor { detail()?.titleText?.text?.toString() == "Deniz Feneri" })
            // The watch button reads the latest-episode string once the series content has loaded.
            assertTrue(waitFor { detail()?.tvWatch?.text?.toString() == activity.getString(R.string.watch_latest_episode) })
        } finally {
            // The paused state is global to Robolectric, so it is turned back on in finally even
            // if an assertion fails, or later tests would get no frames.
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun discoverSearchBarFiltersTheTabAndAnEmptyQueryBringsTheListBack() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val main = { current() as DiscoverMainFragment? }
        val grid = {
            (main()?.childFragmentManager?.fragments?.filterIsInstance<DiscoverSeriesFragment>()?.firstOrNull()
                ?.binding as FragmentDiscoverSeriesBinding?)?.rvDiscover
        }
        assertTrue(waitFor { titles(grid()).size == 18 })
        // The search field sits on the Discover main layout, above the tabs, and filters the tab's
        // list.
        val search = (main()!!.binding as selsano.view.databinding.FragmentDiscoverMainBinding).customSearch
        search.setText("boğaz")
        // The lowercase "boğaz" matches the title "Boğaz Sırları", so matching does not depend on
        // case.
        assertTrue(waitFor { titles(grid()) == listOf("Boğaz Sırları") })
        search.setText("")
        // Clearing the text brings back all 18 cards of the first load.
        assertTrue(waitFor { titles(grid()).size == 18 })
    }

    /** The search icon in the shorts home's header, which opens search (its only entry). */
    private fun tapSearchIcon(activity: MainActivity) {
        // The icon is waited for until it is shown, since the shorts home lays out its header
        // after the navigation.
        assertTrue(waitFor { activity.currentFragment()?.view?.findViewById<View>(R.id.ivSearch)?.isShown == true })
        tap(activity.currentFragment()!!.requireView().findViewById(R.id.ivSearch))
        // Search must be reached by this icon; the test fails if the tap goes anywhere else.
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.searchFragment })
    }

    /** Home's Shorts tab, then its search icon. */
    private fun openSearch(activity: MainActivity = startApp()): Pair<MainActivity, () -> Fragment?> {
        // The shorts item is tapped by its view id rather than its label.
        tap(activity.findViewById(R.id.menuGalvanix))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.galvanixFragment })
        tapSearchIcon(activity)
        return activity to { activity.currentFragment() }
    }

    @Test
    fun searchShowsMatchesAndRemembersTheQuery() {
        val (_, current) = openSearch()
        val binding = { current()?.let { (it as selsano.view.features.search.presentation.SearchFragment).binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("deniz")
        // Only "Deniz Feneri" matches "deniz" in the results grid.
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Deniz Feneri") })
        assertEquals(View.VISIBLE, binding()!!.rvSearchItems.visibility)
        // The query is stored in the string set under "search", so a later opening can list it.
        assertEquals(setOf("deniz"), prefs.getStringSet("search", emptySet()))
    }

    @Test
    fun searchOpenedAgainShowsTheLastQueryAndATapSearchesItAgain() {
        val (activity, current) = openSearch()
        val binding = { current()?.let { (it as? selsano.view.features.search.presentation.SearchFragment)?.binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("deniz")
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Deniz Feneri") })
        tap(binding()!!.ivBack)
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.galvanixFragment })
        tapSearchIcon(activity)
        // Reopening search shows the remembered query as a row of its history list.
        assertTrue(waitFor { binding()?.rvHistory?.let { find(it, "deniz") } != null })
        // The history shows exactly one entry, the query typed before.
        assertEquals(listOf("deniz"), texts(binding()!!.rvHistory))
        // The count before the tap lets the next check prove that tapping history sends a new
        // search.
        val asked = backend.requests.count { it.contains("/api/app/Search") && it.contains("q=deniz") }
        tap(find(binding()!!.rvHistory, "deniz")!!)
        assertTrue(waitFor { backend.requests.count { it.contains("/api/app/Search") && it.contains("q=deniz") } > asked })
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Deniz Feneri") })
    }

    @Test
    fun searchResultOpensTheSeriesDetailOfItsUrl() {
        val (activity, current) = openSearch()
        val binding = { current()?.let { (it as? selsano.view.features.search.presentation.SearchFragment)?.binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("boğaz")
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Boğaz Sırları") })
        // Here the whole card is tapped, not its inner layout.
        tap(card(binding()!!.rvSearchItems, "Boğaz Sırları"))
        assertEquals(R.id.seriesDetailFragment, activity.navController.currentDestination?.id)
        // The series page gets the result's URL path, "/bogaz-sirlari", in its data argument.
        assertEquals("/bogaz-sirlari", openedSeries(activity)?.url)
    }

    @Test
    fun aGuestFollowingASearchResultIsSentToLogin() {
        // The login screen's Facebook button needs the SDK that the manifest's provider starts on a device.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        val (activity, current) = openSearch()
        val binding = { current()?.let { (it as? selsano.view.features.search.presentation.SearchFragment)?.binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("deniz")
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Deniz Feneri") })
        val button = card(binding()!!.rvSearchItems, "Deniz Feneri").findViewById<MaterialButton>(R.id.btnAction)
        // The first tap opens the follow offer; the second, as a guest, leads to login.
        tap(button)
        tap(button)
        // Checked at once, without waiting: navigation to login happens within the tap.
        assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun searchWithAnEmptyQueryClearsTheGridAndAsksNothing() {
        val (_, current) = openSearch()
        val binding = { current()?.let { (it as selsano.view.features.search.presentation.SearchFragment).binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("deniz")
        // A first search with text shows results, so the empty query below has a grid to clear.
        assertTrue(waitFor { titles(binding()?.rvSearchItems).isNotEmpty() })
        // Requests to the search endpoint are counted before the text is cleared.
        val asked = backend.requests.count { it.contains("/api/app/Search") }
        binding()!!.csvSearch.setText("")
        // Past the search field's 500 ms debounce: no search goes out for the empty text.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25)); Thread.sleep(25) }
        assertTrue(titles(binding()?.rvSearchItems).isEmpty())
        // The same count as before shows that no search went out for the empty text.
        assertEquals(asked, backend.requests.count { it.contains("/api/app/Search") })
    }

    @Test
    fun discoverShowsItsSeriesAgainAfterASeriesPage() {
        val activity = startApp()
        selsano.view.tap(find(activity.binding.menuView, "Discover")!!)
        val grid = { seriesBinding { activity.currentFragment() }()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        // The titles are kept so the grid shown after returning can be compared with them.
        val shown = titles(grid())
        // Frames only as the test moves the clock: the series page's shimmer (and a spinner) would otherwise idle forever.
        ShadowChoreographer.setPaused(true)
        try {
            // Taps the card's inner layout, which holds the click.
            selsano.view.tap(card(grid()!!, "Deniz Feneri").getChildAt(0))
            val detail = { (activity.currentFragment() as? selsano.view.features.seriesdetail.presentation.SeriesDetailFragment)?.binding as app.binding.SeriesDetailBinding? }
            assertTrue(waitFor { detail()?.titleText?.text?.toString() == "Deniz Feneri" })
            // The date row under the title joins the series' day and time.
            assertTrue(waitFor { detail()?.dateText?.let { it.isShown && it.text.toString() == "Perşembe 20:00" } == true })
            // The action button of the series page leads back to Discover.
            selsano.view.tap(detail()!!.actionButton)
            assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.discoverMainFragment })
            // The grid itself shows again (not the loading view), with the cards it had.
            assertTrue(waitFor { grid()?.isShown == true && titles(grid()) == shown })
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }
}
