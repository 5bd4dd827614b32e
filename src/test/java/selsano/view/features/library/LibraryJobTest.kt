/*
 * Drives the app's library screens under Robolectric the way a signed-in user does, then checks
 * what the screens show, what the backend records and where navigation lands. openFromHome logs in
 * through logInHome, waits until home has loaded the user's lists, finds a shelf's header and taps
 * its "see all". openLibrary instead navigates straight to the library destination. The row,
 * tapRow and tapIcon helpers build row taps on top of scrolling, and rows, titles and cards read
 * what a list's adapter currently holds. Every check polls through waitFor, with each lambda
 * looking the fragment or binding up again on every poll, because screens appear and rebind
 * asynchronously.
 */
package selsano.view.features.library

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import app.continuewatching.ContinueWatchingFragment2
import app.model2.ResultUiModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selsano.view.AppJobTest
import selsano.view.R
import selsano.view.core.MainActivity
import selsano.view.find
import selsano.view.tap
import selsano.view.tapShown
import standins.LibraryBackend

/** The signed-in user's lists: continue watching, watch later, followed shows; opening an item in the player. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobTest : AppJobTest() {
    /**
     * Set before each test; ids(user, listName) gives the ids the backend holds for "remaining",
     * "saved" or "follows", so the tests can compare a screen against the backend's own state
     * after a removal.
     */
    private lateinit var library: LibraryBackend

    override val step: Duration get() = Duration.ofMillis(20)

    @Before
    fun installParts() {
        // Runs under @Before, so every test reads the backend of its own run; touching library
        // before this point throws UninitializedPropertyAccessException.
        library = backend.library
    }

    /** Logs in (as viewer@example.com unless named) and waits till home has loaded the user's lists. */
    private fun logInHome(email: String, password: String): MainActivity {
        val activity = logIn(email, password)
        // Evaluated again on each poll because the home fragment may not exist yet; any missing
        // link in the chain yields null.
        val lists = { activity.child<app.feed2.HomeFragment2>()?.getViewModel()?.userLists }
        // All three lists must report ready; the == true comparison turns a null result into
        // false, so waitFor keeps polling instead of failing.
        assertTrue(waitFor { lists()?.let { it.savedList.ready && it.followList.ready && it.remainingList.ready } == true })
        return activity
    }

    /**
     * Logs in and opens the list of the home shelf titled [shelf] ("İzlemeye Devam Et", "Daha Sonra İzle", "Takip
     * Ettiklerim") as the user does: scrolls the home page down to the shelf and taps its "see all".
     */
    private fun openFromHome(shelf: String, email: String = "viewer@example.com", password: String = "Secret123!"): MainActivity {
        val activity = logInHome(email, password)
        // The shelves live in the second recycler of home's dual binding; the cast throws if home
        // ever uses a different binding.
        val feed = (activity.child<app.feed2.HomeFragment2>()!!.binding as app.binding.DualRecyclerBinding).secondList
        var header: android.view.View? = null
        assertTrue(waitFor {
            // Scrolls to each position in turn and idles the main looper so that row gets a bound
            // holder, because rows off screen have none; firstNotNullOfOrNull stops at the first
            // row containing a view that find matches to the shelf title. With no items the range
            // is empty, header stays null and waitFor retries.
            header = (0 until (feed.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                feed.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                // The matched view's parent is taken as the header, the view group that holds
                // tvSeeAll.
                feed.findViewHolderForAdapterPosition(position)?.itemView?.let { find(it, shelf) }?.parent as android.view.View?
            }
            header != null
        })
        // header is non-null here because the assertion above passed; the looper is then idled so
        // the navigation triggered by the tap has finished before the caller looks at the new
        // screen.
        tap(header!!.findViewById(R.id.tvSeeAll))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Logs in and opens the library, which no screen links to yet (README, "Jobs the code does not reach"). */
    private fun openLibrary(): MainActivity {
        val activity = logInHome("viewer@example.com", "Secret123!")
        // Goes through the nav controller directly, since no tap reaches the library; idling then
        // lets the fragment transaction complete.
        activity.navController.navigate(R.id.libraryFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Searches only the current fragment's child fragments; returns null when there is no current
     * fragment or when no child has type T.
     */
    private inline fun <reified T : Fragment> MainActivity.child(): T? =
        currentFragment()?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /**
     * Gives one entry per adapter position, with null for items that are not ResultUiModel, so the
     * size still counts them. A null or empty adapter gives an empty list, and adapter!! is only
     * reached when the count is above zero.
     */
    private fun titles(adapter: ListAdapter<*, *>?): List<String?> =
        (0 until (adapter?.itemCount ?: 0)).map { (adapter!!.currentList[it] as? ResultUiModel)?.title }

    private fun rows(list: androidx.recyclerview.widget.RecyclerView?): List<String?> =
        titles(list?.adapter as ListAdapter<*, *>?)

    /** The [list]'s row at [position], scrolled to as a user scrolls. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        // Scrolling alone does not bind the holder at once, so the method waits until one exists
        // at that position before returning its itemView.
        list.scrollToPosition(position)
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A tap on a row's card, as the user removes it from the list. */
    private fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // Taps the row's cover image; in these lists that tap removes the row rather than opening
        // it.
        tapShown(row(list, position).findViewById(R.id.ivCover))
    }

    @Test
    fun continueWatchingListsTheUsersRemainingContentNewestFirst() {
        val activity = openFromHome("İzlemeye Devam Et")
        val list = { activity.child<ContinueWatchingFragment2>()?.adapterLazy?.value }
        // Waits for both items before checking their order, so that a partially filled list is
        // never compared.
        assertTrue(waitFor { titles(list()).size == 2 })
        assertEquals(listOf("Mutfak Sırları Fragman", "Anadolu Kartalları 12. Bölüm"), titles(list()))
    }

    @Test
    fun continueWatchingSeriesTabKeepsOnlySeriesEpisodes() {
        val activity = openFromHome("İzlemeye Devam Et")
        val screen = { activity.currentFragment() as selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment? }
        // The pager's pages are told apart by the position carried in their "data" argument, so
        // page(1) is the fragment behind the second tab.
        val page = { position: Int ->
            screen()?.childFragmentManager?.fragments?.filterIsInstance<ContinueWatchingFragment2>()?.firstOrNull {
                it.arguments?.getParcelable<selsano.view.features.library.presentation.continuewatching.ContinueWatchingChildFragmentData>("data")?.position == position
            }?.adapterLazy?.value
        }
        assertTrue(waitFor { titles(page(0)).size == 2 })
        // The tab container's first child is the strip of tab views, and index 1 is the second
        // tab.
        val tabs = (screen()!!.binding as app.binding.ContinueWatchingBinding).tabContainer.getChildAt(0) as android.view.ViewGroup
        tap(tabs.getChildAt(1))
        assertTrue(waitFor { titles(page(1)) == listOf("Anadolu Kartalları 12. Bölüm") })
    }

    @Test
    fun aUserWithNothingStartedSeesTheEmptyState() {
        val activity = openFromHome("İzlemeye Devam Et", "newcomer@example.com", "Welcome1!")
        // The safe cast yields null until the continue-watching screen is current, which keeps
        // waitFor polling.
        val screen = { (activity.currentFragment() as? selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment)?.binding as app.binding.ContinueWatchingBinding? }
        assertTrue(waitFor { screen()?.emptyPlaceHolder?.visibility == android.view.View.VISIBLE })
        // With nothing to show, the tabs are hidden as well as the list; the request log records
        // method, path and query together.
        assertEquals(android.view.View.GONE, screen()!!.tabContainer.visibility)
        assertTrue(backend.requests.contains("GET /api/app/userremaining?username=newcomer@example.com"))
    }

    @Test
    fun aContinueWatchingCardOpensThePlayerAtItsUrl() {
        val activity = openFromHome("İzlemeye Devam Et")
        val list = { activity.child<ContinueWatchingFragment2>()?.binding?.let { (it as app.binding.FrameRecyclerBinding).list } }
        assertTrue(waitFor { rows(list()).size == 2 })
        // Taps the cover of the first row; the player opens as a fragment tagged
        // "video_player_fragment" in the activity's own fragment manager, not through navigation.
        tap(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivCover))
        val player = { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") }
        assertTrue(waitFor { player() != null })
        val data = player()!!.requireArguments().getParcelable<app.videoplayer.VideoPlayerFragmentData>("data")!!
        assertEquals("/mutfak-sirlari/fragman", data.url)
        // fromPage records which screen opened the player.
        assertEquals("Library", data.fromPage)
    }

    /** The user's swipe on a row: a drag across most of the row's width on the screen, then the finger lifts. */
    private fun swipeLeft(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Window coordinates are used because the events are dispatched to the root view, which
        // expects them.
        val at = IntArray(2).also(row::getLocationInWindow)
        // Worked example: a row at x 0 that is 1000 px wide and 200 px tall at y 300 gives y 400,
        // from 900 and to 100.
        val y = at[1] + row.height / 2f
        val from = at[0] + row.width * 0.9f
        val to = at[0] + row.width * 0.1f
        val start = android.os.SystemClock.uptimeMillis()
        // Each event's time is start plus step × 10 ms, so the gesture lasts 110 ms; the event is
        // recycled after dispatch because obtain hands out pooled instances.
        val touch = { action: Int, x: Float, step: Int ->
            val event = android.view.MotionEvent.obtain(start, start + step * 10L, action, x, y, 0)
            list.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(android.view.MotionEvent.ACTION_DOWN, from, 0)
        // Ten moves of (from − to) / 10 each, which is 80 px per step in the example, reaching to
        // at step 10 before the up event at step 11.
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, from - step * (from - to) / 10, step)
        touch(android.view.MotionEvent.ACTION_UP, to, 11)
    }

    @Test
    fun aSwipeRemovesAContinueWatchingRow() {
        val activity = openFromHome("İzlemeye Devam Et")
        val list = { activity.child<ContinueWatchingFragment2>()?.binding?.let { (it as app.binding.FrameRecyclerBinding).list } }
        assertTrue(waitFor { rows(list()).size == 2 })
        swipeLeft(list()!!, 0)
        // Swiping row 0 removes the newest entry, so the backend keeps only "e1".
        assertTrue(waitFor { library.ids("viewer@example.com", "remaining") == listOf("e1") })
        assertTrue(waitFor { rows(list()) == listOf("Anadolu Kartalları 12. Bölüm") })
    }

    @Test
    fun aSwipedRowTheServerNoLongerHoldsComesBack() {
        val activity = openFromHome("İzlemeye Devam Et")
        val list = { activity.child<ContinueWatchingFragment2>()?.binding?.let { (it as app.binding.FrameRecyclerBinding).list } }
        assertTrue(waitFor { rows(list()).size == 2 })
        // Removed meanwhile from another device: the server refuses the second removal.
        val other = java.net.URL(backend.baseUrl() + "api/app/userremainingremove").openConnection() as java.net.HttpURLConnection
        other.requestMethod = "POST"
        other.doOutput = true
        other.outputStream.use { it.write("""{"UserName":"viewer@example.com","ContentId":"e2"}""".toByteArray()) }
        // Reading responseCode sends the request and confirms the first removal was accepted
        // before the swipe.
        assertEquals(200, other.responseCode)
        swipeLeft(list()!!, 0)
        val removals = { backend.requests.count { it == "POST /api/app/userremainingremove" } }
        // Two removal posts, the direct one and the app's, while the list is back to two rows: the
        // refused removal is undone on screen.
        assertTrue(waitFor { removals() == 2 && rows(list()).size == 2 })
    }

    /** Opens a sort drop-down and picks the option at [position], as the user taps them. */
    private fun pick(dropDown: selsano.view.common.components.feature.DropDownView, position: Int) {
        // The drop-down's first child opens its popup; the option at position must already have a
        // bound holder, or the !! throws.
        tap(dropDown.getChildAt(0))
        val options = dropDown.popupContent.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
        tap(options.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun continueWatchingSortedOldestFirst() {
        val activity = openFromHome("İzlemeye Devam Et")
        val list = { activity.child<ContinueWatchingFragment2>()?.adapterLazy?.value }
        assertTrue(waitFor { titles(list()).size == 2 })
        val screen = activity.currentFragment() as selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
        // Option 1 reverses the default newest-first order shown in the test above.
        pick((screen.binding as app.binding.ContinueWatchingBinding).sortByGroup, 1)
        assertTrue(waitFor { titles(list()) == listOf("Anadolu Kartalları 12. Bölüm", "Mutfak Sırları Fragman") })
    }

    @Test
    fun watchLaterSortedOldestFirst() {
        val activity = openFromHome("Daha Sonra İzle")
        val list = { activity.child<app.listing.WatchLaterFragment2>()?.binding?.let { (it as app.binding.FrameListBinding).list } }
        assertTrue(waitFor { rows(list()).size == 2 })
        val screen = activity.currentFragment() as app.fragment.base.HiltBaseFragment<*>
        pick((screen.binding as app.binding.FragmentWatchLaterBinding).sortDropDown, 1)
        // Here the default order has "Anadolu Kartalları 12. Bölüm" first, and option 1 reverses
        // it.
        assertTrue(waitFor { rows(list()) == listOf("Mutfak Sırları Fragman", "Anadolu Kartalları 12. Bölüm") })
    }

    @Test
    fun watchLaterListsSavedContentAndATapRemovesIt() {
        val activity = openFromHome("Daha Sonra İzle")
        val list = { activity.child<app.listing.WatchLaterFragment2>()?.binding?.let { (it as app.binding.FrameListBinding).list } }
        assertTrue(waitFor { rows(list()).size == 2 })
        // The default order is checked before the tap, so the removal of row 0 is known to hit
        // "Anadolu Kartalları 12. Bölüm".
        assertEquals(listOf("Anadolu Kartalları 12. Bölüm", "Mutfak Sırları Fragman"), rows(list()))
        tapRow(list()!!, 0)
        // The removed row's id disappears from the backend's saved list, leaving e2.
        assertTrue(waitFor { library.ids("viewer@example.com", "saved") == listOf("e2") })
        assertTrue(waitFor { rows(list()) == listOf("Mutfak Sırları Fragman") })
    }

    /** A tap on a row's action icon, the list's second action. */
    private fun tapIcon(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // Unlike tapRow, this opens the item instead of removing it.
        tapShown(row(list, position).findViewById(R.id.btnAction))
    }

    @Test
    fun aWatchLaterRowsIconOpensThePlayer() {
        val activity = openFromHome("Daha Sonra İzle")
        val list = { activity.child<app.listing.WatchLaterFragment2>()?.binding?.let { (it as app.binding.FrameListBinding).list } }
        assertTrue(waitFor { rows(list()).size == 2 })
        // Position 1 is the second row, "Mutfak Sırları Fragman" in the default order, whose
        // player url is checked below.
        tapIcon(list()!!, 1)
        val player = { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") }
        assertTrue(waitFor { player() != null })
        assertEquals("/mutfak-sirlari/fragman", player()!!.requireArguments().getParcelable<app.videoplayer.VideoPlayerFragmentData>("data")!!.url)
        // The saved list is unchanged in content and order, so the icon tap removed nothing.
        assertEquals(listOf("e2", "e1"), library.ids("viewer@example.com", "saved"))
    }

    @Test
    fun watchLaterEpisodesTabKeepsOnlyEpisodes() {
        val activity = openFromHome("Daha Sonra İzle")
        val screen = { activity.currentFragment() as app.fragment.base.HiltBaseFragment<*>? }
        // The pager names its pages f<position>.
        val page = { position: Int ->
            (screen()?.childFragmentManager?.findFragmentByTag("f$position") as app.listing.WatchLaterFragment2?)?.binding?.let { (it as app.binding.FrameListBinding).list }
        }
        // Waits until the first page shows both items, so the tab strip below exists before it is
        // read.
        assertTrue(waitFor { rows(page(0)).size == 2 })
        val tabs = (screen()!!.binding as app.binding.FragmentWatchLaterBinding).tabLayout.getChildAt(0) as android.view.ViewGroup
        tap(tabs.getChildAt(1))
        assertTrue(waitFor { rows(page(1)) == listOf("Anadolu Kartalları 12. Bölüm") })
    }

    @Test
    fun followedShowsSplitIntoCurrentAndArchiveAndATapUnfollows() {
        val activity = openFromHome("Takip Ettiklerim")
        val tab = { activity.child<app.userfollow.ui.UserFollowFragment2>()?.binding as app.binding.FragmentUserFollowChildBinding? }
        // Current and archive lists fill separately, so both must be non-empty before either is
        // compared.
        assertTrue(waitFor { rows(tab()?.rvCurrent).isNotEmpty() && rows(tab()?.rvArchive).isNotEmpty() })
        assertEquals(listOf("Boğaz Sırları"), rows(tab()!!.rvCurrent))
        assertEquals(listOf("Deniz Feneri"), rows(tab()!!.rvArchive))
        tapRow(tab()!!.rvArchive, 0)
        // Unfollowing from the archive leaves only s2 in the backend's follows.
        assertTrue(waitFor { library.ids("viewer@example.com", "follows") == listOf("s2") })
        assertTrue(waitFor { rows(tab()!!.rvArchive).isEmpty() })
        // The current list is untouched by the archive removal.
        assertEquals(listOf("Boğaz Sırları"), rows(tab()!!.rvCurrent))
    }

    @Test
    fun aFollowedShowsIconOpensItsSeriesPage() {
        val activity = openFromHome("Takip Ettiklerim")
        val tab = { activity.child<app.userfollow.ui.UserFollowFragment2>()?.binding as app.binding.FragmentUserFollowChildBinding? }
        assertTrue(waitFor { rows(tab()?.rvCurrent).isNotEmpty() })
        tapIcon(tab()!!.rvCurrent, 0)
        // The series page is reached through navigation, unlike the player, so the destination id
        // and the back stack entry's "data" argument carry the result.
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.seriesDetailFragment })
        val args = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<app.series.SeriesDetailFragmentData>("data")!!
        assertEquals("/bogaz-sirlari", args.url)
        // Opening the series leaves the follows unchanged.
        assertEquals(listOf("s2", "s4"), library.ids("viewer@example.com", "follows"))
    }

    @Test
    fun theProgramsTabOfFollowedShowsKeepsOnlyPrograms() {
        // Uses an account whose follows include a program, so the programs tab has something to
        // keep.
        val activity = openFromHome("Takip Ettiklerim", "listener@example.com", "Listen123!")
        val screen = { activity.currentFragment() as selsano.view.features.library.presentation.userfollow.UserFollowFragment? }
        val page = { position: Int ->
            screen()?.childFragmentManager?.fragments?.filterIsInstance<app.userfollow.ui.UserFollowFragment2>()?.firstOrNull {
                it.arguments?.getParcelable<selsano.view.features.library.presentation.userfollow.UserFollowChildFragmentData>("data")?.position == position
            }?.binding as app.binding.FragmentUserFollowChildBinding?
        }
        assertTrue(waitFor { rows(page(0)?.rvCurrent) == listOf("Boğaz Sırları", "Akşam Sohbetleri") })
        val tabs = (screen()!!.binding as app.binding.FragmentUserFollowBinding).tabLayout.getChildAt(0) as android.view.ViewGroup
        // Index 2 is the third tab; the check below expects it to keep only the program.
        tap(tabs.getChildAt(2))
        assertTrue(waitFor { rows(page(2)?.rvCurrent) == listOf("Akşam Sohbetleri") })
    }

    /** The cards' titles of a library section, as its list shows them. */
    private fun cards(section: selsano.view.common.components.feature.HorizontalItemListView?): List<String?> =
        section?.adapterOrNull?.state?.items.orEmpty().map {
            (it as? selsano.view.common.components.feature.WatchLaterViewData)?.title
                ?: (it as? selsano.view.common.components.feature.ImageWithInfoViewData)?.title
        }

    @Test
    fun theLibraryShowsTheUsersSections() {
        val activity = openLibrary()
        val screen = { (activity.currentFragment() as? selsano.view.features.library.presentation.LibraryFragment)?.binding }
        // Waits on the continue-watching section, watchMovies, since the sections load
        // independently.
        assertTrue(waitFor { cards(screen()?.watchMovies).isNotEmpty() })
        assertEquals(R.id.libraryFragment, activity.navController.currentDestination?.id)
        assertEquals(listOf("Anadolu Kartalları 12. Bölüm", "Mutfak Sırları Fragman"), cards(screen()!!.watchMovies))
        // Followed shows and watch later: the user's own entries, by id.
        val ids = { section: selsano.view.common.components.feature.HorizontalItemListView ->
            section.adapterOrNull!!.state.items.map { (it as selsano.view.common.components.feature.Identifiable).id } }
        // The section must match the backend's follows in both content and order.
        assertEquals(library.ids("viewer@example.com", "follows"), ids(screen()!!.watchSeries))
        assertEquals(listOf("Boğaz Sırları", "Deniz Feneri"), cards(screen()!!.watchSeries))
        assertEquals(library.ids("viewer@example.com", "saved"), ids(screen()!!.favorites))
    }

    @Test
    fun theLibrarysSeeAllOpensWatchLater() {
        val activity = openLibrary()
        val screen = { (activity.currentFragment() as? selsano.view.features.library.presentation.LibraryFragment)?.binding }
        assertTrue(waitFor { cards(screen()?.favorites).isNotEmpty() })
        // The favourites "see all" is expected to land on the watch-later destination, checked
        // after its list has filled.
        tapShown(screen()!!.favoritesSeeAll)
        val list = { activity.child<app.listing.WatchLaterFragment2>()?.binding?.let { (it as app.binding.FrameListBinding).list } }
        assertTrue(waitFor { rows(list()) == listOf("Anadolu Kartalları 12. Bölüm", "Mutfak Sırları Fragman") })
        assertEquals(R.id.watchLaterFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aLibraryContinueWatchingCardOpensThePlayer() {
        val activity = openLibrary()
        val section = { (activity.currentFragment() as? selsano.view.features.library.presentation.LibraryFragment)?.binding?.watchMovies }
        assertTrue(waitFor { cards(section()).isNotEmpty() })
        // rvItems is the section's inner recycler, whose first row is tapped like a card.
        val list = section()!!.binding.rvItems as androidx.recyclerview.widget.RecyclerView
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(0) != null })
        tapShown(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val player = { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") }
        assertTrue(waitFor { player() != null })
        val data = player()!!.requireArguments().getParcelable<app.videoplayer.VideoPlayerFragmentData>("data")!!
        // The player's url must equal the first card's own url, which ties the opened item to the
        // card that was tapped.
        assertEquals((section()!!.adapterOrNull!!.state.items[0] as selsano.view.common.components.feature.WatchLaterViewData).url, data.url)
        assertEquals("Library", data.fromPage)
    }
}
