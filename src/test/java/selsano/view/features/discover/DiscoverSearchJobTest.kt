package selsano.view.features.discover

import java.time.Duration
import selsano.view.AppJobTest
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
import selsano.view.R
import selsano.view.core.MainActivity
import selsano.view.databinding.FragmentDiscoverSeriesBinding
import selsano.view.features.discover.presentation.DiscoverMainFragment
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment

/** Discover (series by list and sort, from the backend) and search (results grid, remembered query). */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchJobTest : AppJobTest() {
    override val step: Duration get() = Duration.ofMillis(20)

    private fun titles(list: RecyclerView?): List<String> =
        (list?.adapter as DiscoverAdapter?)?.currentList.orEmpty().mapNotNull { (it as? DiscoverItem)?.data?.title }

    /** The card of a title in a grid of DiscoverItemViews. */
    private fun card(list: RecyclerView, title: String): android.view.ViewGroup {
        val position = (list.adapter as DiscoverAdapter).currentList.indexOfFirst { (it as? DiscoverItem)?.data?.title == title }
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup
    }

    /** Clicks the card of a title (its inner layout holds the click). */
    private fun clickCard(list: RecyclerView, title: String) {
        card(list, title).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seriesBinding(current: () -> Fragment?): () -> FragmentDiscoverSeriesBinding? = {
        current()?.childFragmentManager?.fragments?.filterIsInstance<DiscoverSeriesFragment>()?.firstOrNull()?.binding as FragmentDiscoverSeriesBinding?
    }

    /** Opens a drop-down and taps its option at [position]. */
    private fun pick(dropDown: selsano.view.common.components.feature.DropDownView, position: Int) {
        dropDown.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = dropDown.popupContent.findViewById<RecyclerView>(R.id.listView)
        options.measure(0, 0)
        options.layout(0, 0, 600, 600)
        options.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun openedSeries(activity: MainActivity): SeriesDetailFragmentData? =
        activity.navController.currentBackStackEntry?.arguments?.getParcelable("data")

    private fun openFromHome(destination: Int): Pair<MainActivity, () -> Fragment?> {
        val activity = startApp()
        activity.navController.navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to { activity.currentFragment() }
    }

    @Test
    fun discoverShowsLatestThenArchiveSeriesSortedByTitle() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val grid = { seriesBinding(current)()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        // A page is 15: the first 15 latest by title, then the archive.
        assertEquals(
            listOf("Anadolu Kartalları", "Boğaz Sırları", "Çarşı Pazar") + (1..12).map { "Kuşak %02d".format(it) } +
                listOf("Deniz Feneri", "Ekip Bir", "Yaz Tatili"),
            titles(grid())
        )
        assertTrue(backend.requests.any { it.contains("Discover?type=diziler&listType=arsiv") })
    }

    @Test
    fun discoverGenrePickReloadsTheLatestSeriesOfThatGenre() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val binding = seriesBinding(current)
        assertTrue(waitFor { titles(binding()?.rvDiscover).size == 18 })
        // The genre list comes from the Genres configuration: Dram, Komedi, Aksiyon.
        pick(binding()!!.ddvGenre, 1)
        assertTrue(waitFor { titles(binding()?.rvDiscover) == listOf("Çarşı Pazar") })
        assertTrue(backend.requests.any { it.contains("listType=guncel") && it.contains("genreId=Komedi") })
    }

    @Test
    fun discoverSortPickAsksTheNextLatestPageInThatOrder() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val binding = seriesBinding(current)
        assertTrue(waitFor { titles(binding()?.rvDiscover).size == 18 })
        pick(binding()!!.ddvSorting, 1) // Z'den A'ya
        assertTrue(waitFor { backend.requests.toList().any { it.contains("listType=guncel&containerType=SerieContainer&sort=Title%20desc&skip=15&take=15") } })
    }

    @Test
    fun programsTabListsProgramsAndASortPickReloadsThemInThatOrder() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val main = { (current() as? DiscoverMainFragment)?.binding as selsano.view.databinding.FragmentDiscoverMainBinding? }
        val programs = {
            current()?.childFragmentManager?.fragments?.filterIsInstance<app.fragment.base.DiscoverProgramsFragment>()?.firstOrNull()
                ?.binding as selsano.view.databinding.FragmentDiscoverProgramsBinding?
        }
        assertTrue(waitFor { main() != null })
        main()!!.tabLayout.getTabAt(1)!!.select()
        assertTrue(waitFor { titles(programs()?.rvDiscover) == listOf("Akşam Haberleri", "Mutfak Sırları", "Kelime Oyunu") })
        pick(programs()!!.ddvSorting, 1) // Z'den A'ya
        assertTrue(waitFor { titles(programs()?.rvDiscover) == listOf("Mutfak Sırları", "Akşam Haberleri") })
    }

    @Test
    fun discoverScrolledToTheEndShowsTheNextLatestPage() {
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val grid = { seriesBinding(current)()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        grid()!!.measure(0, 0)
        grid()!!.layout(0, 0, 600, 300)
        grid()!!.scrollBy(0, 100_000)
        assertTrue(waitFor { titles(grid()).size == 19 })
        assertEquals("Kuşak 13", titles(grid()).last())
        assertTrue(backend.requests.any { it.contains("listType=guncel&containerType=SerieContainer&sort=Title%20asc&skip=15&take=15") })
    }

    /** As user u-1002 (no follows yet): taps a discover card's plus, then the "Follow" it offers. */
    private fun followFromDiscover(title: String): MaterialButton {
        prefs.edit().putString("token", "token-u-1002").putString("user_id", "u-1002").commit()
        val (_, current) = openFromHome(R.id.discoverMainFragment)
        val grid = { seriesBinding(current)()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        val button = card(grid()!!, title).findViewById<MaterialButton>(R.id.btnAction)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Follow", button.text.toString())
        button.performClick()
        return button
    }

    @Test
    fun followOnADiscoverCardAddsTheSeriesToTheUsersFollows() {
        val library = backend.library
        val button = followFromDiscover("Boğaz Sırları")
        assertTrue(waitFor { library.ids("u-1002", "follows") == listOf("s2") })
        assertTrue(waitFor { button.text.toString() == "Following" })
    }

    @Test
    fun aRefusedFollowPutsTheCardBackToItsPlus() {
        val library = backend.library
        // The library stand-in holds no "Anadolu Kartalları" (s1), so it answers result false.
        val button = followFromDiscover("Anadolu Kartalları")
        assertTrue(waitFor { button.text.isEmpty() })
        assertTrue(backend.requests.contains("POST /api/app/userfollow"))
        assertTrue(library.ids("u-1002", "follows").isEmpty())
    }

    @Test
    fun discoverCardOpensTheSeriesDetailOfItsId() {
        val (activity, current) = openFromHome(R.id.discoverMainFragment)
        val grid = { seriesBinding(current)()?.rvDiscover }
        assertTrue(waitFor { titles(grid()).size == 18 })
        clickCard(grid()!!, "Boğaz Sırları")
        assertEquals(R.id.seriesDetailFragment, activity.navController.currentDestination?.id)
        assertEquals("s2", openedSeries(activity)?.url)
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
        val search = (main()!!.binding as selsano.view.databinding.FragmentDiscoverMainBinding).customSearch
        search.setText("boğaz")
        assertTrue(waitFor { titles(grid()) == listOf("Boğaz Sırları") })
        search.setText("")
        assertTrue(waitFor { titles(grid()).size == 18 })
    }

    @Test
    fun searchShowsMatchesAndRemembersTheQuery() {
        val (_, current) = openFromHome(R.id.searchFragment)
        val binding = { current()?.let { (it as selsano.view.features.search.presentation.SearchFragment).binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("deniz")
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Deniz Feneri") })
        assertEquals(View.VISIBLE, binding()!!.rvSearchItems.visibility)
        assertTrue(prefs.getStringSet("search", emptySet())!!.contains("deniz"))
    }

    @Test
    fun searchResultOpensTheSeriesDetailOfItsUrl() {
        val (activity, current) = openFromHome(R.id.searchFragment)
        val binding = { current()?.let { (it as? selsano.view.features.search.presentation.SearchFragment)?.binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("boğaz")
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Boğaz Sırları") })
        clickCard(binding()!!.rvSearchItems, "Boğaz Sırları")
        assertEquals(R.id.seriesDetailFragment, activity.navController.currentDestination?.id)
        assertEquals("/bogaz-sirlari", openedSeries(activity)?.url)
    }

    @Test
    fun aGuestFollowingASearchResultIsSentToLogin() {
        // The login screen's Facebook button needs the SDK that the manifest's provider starts on a device.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        val (activity, current) = openFromHome(R.id.searchFragment)
        val binding = { current()?.let { (it as? selsano.view.features.search.presentation.SearchFragment)?.binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("deniz")
        assertTrue(waitFor { titles(binding()?.rvSearchItems) == listOf("Deniz Feneri") })
        val button = card(binding()!!.rvSearchItems, "Deniz Feneri").findViewById<MaterialButton>(R.id.btnAction)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun searchWithAnEmptyQueryClearsTheGridAndAsksNothing() {
        val (_, current) = openFromHome(R.id.searchFragment)
        val binding = { current()?.let { (it as selsano.view.features.search.presentation.SearchFragment).binding as FragmentSearchBinding? } }
        assertTrue(waitFor { binding() != null })
        binding()!!.csvSearch.setText("deniz")
        assertTrue(waitFor { titles(binding()?.rvSearchItems).isNotEmpty() })
        val asked = backend.requests.count { it.contains("/api/app/Search") }
        binding()!!.csvSearch.setText("")
        // Past the search field's 500 ms debounce: no search goes out for the empty text.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25)); Thread.sleep(25) }
        assertTrue(titles(binding()?.rvSearchItems).isEmpty())
        assertEquals(asked, backend.requests.count { it.contains("/api/app/Search") })
    }
}
