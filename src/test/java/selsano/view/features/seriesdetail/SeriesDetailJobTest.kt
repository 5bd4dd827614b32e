/*
 * Robolectric tests that drive the app from home to a series or program detail page, then check
 * the page's bindings, its nested tab fragments, the navigation destinations reached and the
 * requests the backend recorded. Every case enters through openSeries, directly or through
 * openFollowSettings. openSeries starts the app or logs in, navigates with a
 * SeriesDetailFragmentData bundle, collapses the header and returns the activity with a lambda
 * that re-reads the current fragment on each call. The lookup helpers build on one another: pages
 * walks nested fragment managers, tab picks a ContentDetailFragment by category, and titles,
 * shelves, castShelf and galleryShelf read that fragment's list. Content loads asynchronously, so
 * assertions poll through waitFor rather than reading views once.
 */
package selsano.view.features.seriesdetail

import java.time.Duration
import selsano.view.AppJobTest
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.series.SeriesDetailFragmentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.binding.SeriesDetailBinding
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import selsano.view.R
import selsano.view.core.MainActivity

/** Series detail, its tabs, cast, character, summary and recommendations, opened as home opens a series. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailJobTest : AppJobTest() {
    /**
     * Sets the base test's step to 20 ms, the same span openSeries idles the main looper for after
     * navigating.
     */
    override val step: Duration get() = Duration.ofMillis(20)

    override val pausedFrames: Boolean get() = true

    /**
     * Opens the series page from home, as a guest or logged in as newcomer@example.com (once home has the signed-in user's
     * lists, which the page's follow button reads).
     */
    private fun openSeries(url: String, signedIn: Boolean = false, email: String = "newcomer@example.com", password: String = "Welcome1!"): Pair<MainActivity, () -> Fragment?> {
        // A signed-in run starts from logIn with the given account, and a guest run from startApp;
        // both yield the MainActivity the rest of the method drives.
        val activity = if (signedIn) logIn(email, password) else startApp()
        if (signedIn) {
            // This lambda is re-evaluated on every poll, because home's fragments and view model
            // may not exist yet; a null anywhere in the chain just keeps waitFor waiting.
            val lists = { activity.currentFragment()?.childFragmentManager?.fragments?.filterIsInstance<app.feed2.HomeFragment2>()?.firstOrNull()?.getViewModel()?.userLists }
            // Waits for all three of the saved, follow and remaining lists to be ready, not just
            // the first to load.
            assertTrue(waitFor { lists()?.let { it.savedList.ready && it.followList.ready && it.remainingList.ready } == true })
        }
        // Navigates with the home-to-detail action, so the back stack matches a real tap on home;
        // the bundle's "data" key carries the url.
        activity.navController.navigate(
            R.id.action_homeFragment_to_seriesDetailFragment,
            Bundle().apply { putParcelable("data", SeriesDetailFragmentData(url, false)) }
        )
        // Lets the navigation's pending main-looper work run before the first poll for the detail
        // fragment.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // Kept as a function rather than a fragment reference, so callers always read whichever
        // fragment is current, even after it has been recreated.
        val current = { activity.currentFragment() }
        // The header fills the screen: the user scrolls it away to reach the tabs (its buttons stay pinned).
        assertTrue(waitFor { detail(current) != null })
        // Collapses the app bar without animation (second argument false), so the tabs and their
        // rows are on screen for later taps.
        detail(current)!!.root.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        return activity to current
    }

    /**
     * Null unless the current fragment is a SeriesDetailFragment; the nullable cast lets a polled
     * waitFor treat an unready page as false instead of throwing.
     */
    private fun detail(current: () -> Fragment?) =
        (current() as? SeriesDetailFragment)?.binding as SeriesDetailBinding?

    /** The page of a series viewer@example.com follows, signed in, with its follow settings sheet open. */
    private fun openFollowSettings(): Pair<MainActivity, () -> Fragment?> {
        val (activity, current) = openSeries("/diziler/deniz-feneri", signedIn = true, email = "viewer@example.com", password = "Secret123!")
        // The follow container must be both shown and clickable; tapping it earlier would do
        // nothing.
        assertTrue(waitFor { detail(current)?.followContainer?.let { it.isShown && it.hasOnClickListeners() } == true })
        tapAtRest(detail(current)!!.followContainer)
        // Waits for the sheet's view, not only its fragment, because the sheet tests read the rows
        // inside it.
        assertTrue(waitFor { current()!!.parentFragmentManager.findFragmentByTag("notificationSettingsSheet")?.view != null })
        return activity to current
    }

    @Test
    fun seriesDetailShowsTheSeriesAndOffersItsLatestEpisode() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        // The watch button's label shows that the page found an episode to offer.
        assertTrue(waitFor { detail(current)?.tvWatch?.text?.toString() == activity.getString(R.string.watch_latest_episode) })
        assertTrue(waitFor { detail(current)?.titleText?.text?.toString() == "Deniz Feneri" })
        assertEquals(R.id.seriesDetailFragment, activity.navController.currentDestination?.id)
        // The episode request ends in top=1, so the page asks for one episode, the newest, rather
        // than the whole list.
        assertTrue(backend.requests.any { it.contains("query=App/DynamicFilter&url=/diziler/deniz-feneri&type=EPISODES") && it.endsWith("top=1") })
        tapAtRest(detail(current)!!.watchButton)
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("video_player_fragment") != null })
        // The player opens on episode 2, the newest of the two; the episodes tab lists them as "2.
        // Bölüm", "1. Bölüm".
        assertEquals("/diziler/deniz-feneri/bolumler/2-bolum", activity.supportFragmentManager.findFragmentByTag("video_player_fragment")!!
            .requireArguments().getParcelable<app.videoplayer.VideoPlayerFragmentData>("data")!!.url)
    }

    @Test
    fun aProgramWithOnlyATrailerOffersTheTrailer() {
        val (activity, current) = openSeries("/programlar/yaz-tatili")
        // This program has no episodes, so the watch button offers the trailer.
        assertTrue(waitFor { detail(current)?.tvWatch?.text?.toString() == activity.getString(R.string.watch_the_trailer) })
        // The trailer request carries showType=PROGRAMS, because the url lies under /programlar.
        assertTrue(backend.requests.any { it.contains("url=/programlar/yaz-tatili&type=TRAILERS&showType=PROGRAMS") })
    }

    @Test
    fun aGuestFollowingASeriesIsOfferedRegistrationInstead() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        // Waits for the listener; before it is set, a tap would be lost.
        assertTrue(waitFor { detail(current)?.addButton?.hasOnClickListeners() == true })
        tapAtRest(detail(current)!!.addButton)
        // The registration sheet is looked up in the detail fragment's parent manager, where the
        // page shows it.
        assertTrue(waitFor { current()!!.parentFragmentManager.findFragmentByTag("RegisterBottomSheet") != null })
        // The check is case-insensitive, so no request naming UserContent in any casing may have
        // gone out for the guest.
        assertTrue(backend.requests.none { it.contains("UserContent", ignoreCase = true) })
    }

    @Test
    fun aSignedInUserFollowsTheSeries() {
        // The library is captured before the app runs, so the assertion reads the same store the
        // requests change.
        val library = backend.library
        val (_, current) = openSeries("/diziler/deniz-feneri", signedIn = true)
        assertTrue(waitFor { detail(current)?.addButton?.hasOnClickListeners() == true })
        tapAtRest(detail(current)!!.addButton)
        assertTrue(waitFor { library.ids("newcomer@example.com", "follows") == listOf("s4") })
    }

    @Test
    fun aSignedInUserUnfollowsTheSeriesFromItsFollowSettings() {
        val library = backend.library
        val (_, current) = openFollowSettings()
        // Re-read on each call, because the sheet fragment is looked up afresh after each tap.
        fun sheet() = current()!!.parentFragmentManager.findFragmentByTag("notificationSettingsSheet") as app.sheets.FollowSettingsBottomSheet?
        tapAtRest(selsano.view.find(sheet()!!.requireView(), RuntimeEnvironment.getApplication().getString(R.string.unfollow))!!)
        // Unfollowing removes s4 and leaves viewer's other follow, s2.
        assertTrue(waitFor { library.ids("viewer@example.com", "follows") == listOf("s2") })
        // The add button comes back once the series is no longer followed.
        assertTrue(waitFor { detail(current)?.addButton?.isShown == true })
    }

    /** The follow settings of a series followed with its notifications off check "close notifications" alone, beside both icons. */
    @Test
    fun theFollowSettingsCheckTheirCurrentChoice() {
        val (_, current) = openFollowSettings()
        // Returns the sheet's root view, or null while it is closed.
        val sheet = { current()!!.parentFragmentManager.findFragmentByTag("notificationSettingsSheet")?.view }
        // True when the view with id part, inside the row with id row, is VISIBLE.
        fun shows(row: Int, part: Int) = sheet()!!.findViewById<View>(row).findViewById<View>(part).visibility == View.VISIBLE
        // Waits for the close row's check before reading the rest, since the sheet fills its rows
        // after opening.
        assertTrue(waitFor { shows(R.id.itemViewClose, R.id.viewChecked) })
        // The open row is unchecked, while both rows show their icon.
        assertEquals(listOf(false, true, true), listOf(shows(R.id.itemViewOpen, R.id.viewChecked), shows(R.id.itemViewOpen, R.id.viewIcon), shows(R.id.itemViewClose, R.id.viewIcon)))
    }

    /** The follow settings open when the phone turns: the page comes back without them, and the follow stays. */
    @Test
    fun theFollowSettingsCloseWhenThePhoneTurns() {
        val library = backend.library
        val (activity, current) = openFollowSettings()
        // turn returns the activity recreated after rotation; lookups from here on go through it,
        // not through the old one.
        val turned = turn(activity)
        // Reaching the title again proves the detail page was restored on the new activity.
        assertTrue(waitFor { detail { turned.currentFragment() }?.titleText?.text?.toString() == "Deniz Feneri" })
        // The sheet is not restored: no fragment with its tag exists after recreation.
        assertEquals(null, turned.currentFragment()!!.parentFragmentManager.findFragmentByTag("notificationSettingsSheet"))
        // Sorted, because only the set of follows matters here: s4 stays followed and s2 is
        // untouched.
        assertEquals(listOf("s2", "s4"), library.ids("viewer@example.com", "follows").sorted())
    }

    /**
     * Depth-first, each fragment before its own children, so tabs nested at any depth under the
     * page are found; an empty manager ends the recursion.
     */
    private fun pages(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + pages(it) }

    @Test
    fun theEpisodesTabListsTheSeriesEpisodesNewestFirst() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        // Filters the adapter list down to episode cards, leaving out any other items, and keeps
        // their titles.
        fun episodes() = current()?.let { pages(it) }.orEmpty().filterIsInstance<app.detail.ContentDetailFragment>()
            .firstOrNull { it.args?.categoryType == app.content.CategoryType.EPISODES }
            ?.listAdapter?.currentList?.filterIsInstance<selsano.view.common.components.feature.ImageWithInfoViewData>()
            ?.map { it.title }
        // Newest first: episode 2 is listed above episode 1.
        assertTrue(waitFor { episodes() == listOf("2. Bölüm", "1. Bölüm") })
    }

    @Test
    fun anEpisodeInTheEpisodesTabOpensThePlayer() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        // Searches the episodes tab's view for the text; null while the tab has not been laid out.
        fun row() = tab(current, app.content.CategoryType.EPISODES)?.view?.let { selsano.view.find(it, "1. Bölüm") }
        assertTrue(waitFor { row() != null })
        // The row (its cover, in the middle), as the user taps an episode.
        tapAtRest(generateSequence(row() as android.view.View) { it.parent as? android.view.View }.first { it is selsano.view.common.components.feature.ImageWithInfoView })
        // The player is added to the activity's own fragment manager, not to the page's.
        fun player() = activity.supportFragmentManager.findFragmentByTag("video_player_fragment")
        assertTrue(waitFor { player() != null })
        val data = player()!!.requireArguments().getParcelable<app.videoplayer.VideoPlayerFragmentData>("data")!!
        // The url of the tapped row, episode 1, not the newest episode the watch button would
        // play.
        assertEquals("/diziler/deniz-feneri/bolumler/1-bolum", data.url)
    }

    @Test
    fun aSignedInUserSavesAnEpisodeForLaterWithItsIconInTheEpisodesTab() {
        val library = backend.library
        val (_, current) = openSeries("/diziler/deniz-feneri", signedIn = true)
        // Saving takes two taps on the icon; the helper below does both.
        saveFirstEpisode(current)
        // The newcomer's saved list starts empty, so it ends holding only e1.
        assertTrue(waitFor { library.ids("newcomer@example.com", "saved") == listOf("e1") })
    }

    /** Taps the save icon of the episodes tab's "1. Bölüm" row twice: the first tap offers "watch later", the second saves. */
    private fun saveFirstEpisode(current: () -> Fragment?) {
        // Climbs from the found title to its ImageWithInfoView, then takes that row's action
        // button.
        fun icon() = tab(current, app.content.CategoryType.EPISODES)?.view?.let { selsano.view.find(it, "1. Bölüm") }
            ?.let { generateSequence(it as android.view.View) { v -> v.parent as? android.view.View } }
            ?.firstOrNull { it is selsano.view.common.components.feature.ImageWithInfoView }
            ?.findViewById<com.google.android.material.button.MaterialButton>(R.id.btnAction)
        // Waits for the button to become clickable, which happens only once the row has been
        // bound.
        assertTrue(waitFor { icon()?.hasOnClickListeners() == true })
        tapAtRest(icon()!!)
        val offer = RuntimeEnvironment.getApplication().getString(R.string.watch_later)
        // The first tap only changes the label to the watch-later offer; it saves nothing yet.
        assertTrue(waitFor { icon()?.text?.toString() == offer })
        // The second tap is the one that asks to save.
        tapAtRest(icon()!!)
    }

    @Test
    fun aGuestSavingAnEpisodeIsOfferedRegistrationInstead() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        // The guest goes through the same two taps as a signed-in user.
        saveFirstEpisode(current)
        val page = tab(current, app.content.CategoryType.EPISODES)!!
        // This time the registration sheet is found in the tab's own parent manager.
        assertTrue(waitFor { page.parentFragmentManager.findFragmentByTag("RegisterBottomSheet") != null })
        // No save request reaches the backend for a guest.
        assertTrue(backend.requests.none { it.contains("usersaved") })
    }

    /**
     * Returns the first ContentDetailFragment for that category, or null while the tabs are still
     * being created.
     */
    private fun tab(current: () -> Fragment?, type: app.content.CategoryType) =
        current()?.let { pages(it) }.orEmpty().filterIsInstance<app.detail.ContentDetailFragment>()
            .firstOrNull { it.args?.categoryType == type }

    /**
     * Card titles in adapter order, or null when the tab or its list is not there yet.
     */
    private fun titles(current: () -> Fragment?, type: app.content.CategoryType) =
        tab(current, type)?.listAdapter?.currentList
            ?.filterIsInstance<selsano.view.common.components.feature.ImageWithInfoViewData>()?.map { it.title }

    /**
     * Each child of the strip is one tab's tap target, in tab order.
     */
    private fun tabStrip(current: () -> Fragment?) = detail(current)?.contentDetail?.binding?.slidingTabLayout?.tabStrip

    @Test
    fun eachTabListsTheSeriesClipsOfItsKind() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        // Seven tabs, in order: episodes, trailers, summaries, photo gallery, shorts, special
        // clips, then ALL at index 6.
        assertTrue(waitFor { tabStrip(current)?.childCount == 7 })
        // Each pair's index is also the tab's position in the strip, so index 0 taps EPISODES and
        // index 5 taps SPECIAL_CLIPS.
        listOf(
            app.content.CategoryType.EPISODES to "2. Bölüm", app.content.CategoryType.TRAILERS to "Fragman",
            app.content.CategoryType.SUMMARIES to "1. Bölüm Özeti", app.content.CategoryType.PHOTO_GALLERY to "Set Fotoğrafları",
            app.content.CategoryType.SHORTS to "Kamera Arkası", app.content.CategoryType.SPECIAL_CLIPS to "Jenerik"
        ).forEachIndexed { index, (type, first) ->
            tapAtRest(tabStrip(current)!!.getChildAt(index))
            // The type's name is the failure message, naming the tab whose first card was wrong.
            assertTrue(type.name, waitFor { titles(current, type)?.firstOrNull() == first })
        }
    }

    /** Opens a dropdown and taps its option at the index, as the user does. */
    private fun pick(dropDown: selsano.view.common.components.feature.DropDownView, index: Int) {
        // The dropdown's first child is the part that opens it.
        tapAtRest(dropDown.getChildAt(0))
        // Options appear in the popup's own list, not in the dropdown's view tree.
        val options = dropDown.popupContent.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
        // Waits until the row at index is laid out; for index 1 that means at least two rows.
        assertTrue(waitFor { options.childCount > index })
        tapAtRest(options.getChildAt(index))
    }

    @Test
    fun choosingOldToNewAsksForTheEpisodesAgainOldestFirst() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        val episodes = app.content.CategoryType.EPISODES
        // Newest first before the change, as loaded by default.
        assertTrue(waitFor { titles(current, episodes) == listOf("2. Bölüm", "1. Bölüm") })
        // Option 1 of the sort dropdown is old-to-new.
        pick((tab(current, episodes)!!.binding as app.binding.ContentDetailBinding).sortDropDown, 1)
        assertTrue(waitFor { titles(current, episodes) == listOf("1. Bölüm", "2. Bölüm") })
        // The new request sorts on CreatedDate ascending; %20 is the URL-encoded space.
        assertTrue(backend.requests.any { it.contains("type=EPISODES") && it.contains("order=CreatedDate%20asc") })
    }

    /** The ALL tab's shelves (HorizontalItemListViewData), each as its section and the names of its cards. */
    private fun shelves(current: () -> Fragment?) =
        tab(current, app.content.CategoryType.ALL)?.listAdapter?.currentList
            ?.filterIsInstance<selsano.view.common.components.feature.HorizontalItemListViewData<*>>()
            ?.map { shelf -> shelf.viewType to shelf.items.map { (it as? selsano.view.common.components.feature.ImageWithInfoViewData)?.title
                ?: (it as? selsano.view.common.components.feature.PhotoGalleryViewData)?.title
                ?: (it as selsano.view.common.components.feature.CharacterViewData).name } }

    /** Opens the series' ALL tab and waits for its shelves. */
    private fun openAllTab(current: () -> Fragment?) {
        // Index 6, the last tab, is ALL.
        assertTrue(waitFor { tabStrip(current)?.childCount == 7 })
        tapAtRest(tabStrip(current)!!.getChildAt(6))
        // Waits until at least one shelf has loaded.
        assertTrue(waitFor { shelves(current)?.isNotEmpty() == true })
    }

    @Test
    fun theAllTabShowsAShelfPerKindButWhatTheAlmedorAnswerNames() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        openAllTab(current)
        // Only four shelves, in this order; trailers, summaries and shorts get no shelf here.
        assertEquals(listOf(app.lookup.HomeSection.EPISODES to listOf("2. Bölüm", "1. Bölüm"), app.lookup.HomeSection.SPECIAL_CLIPS to listOf("Jenerik"),
            app.lookup.HomeSection.PHOTO_GALLERY to listOf("Set Fotoğrafları"), app.lookup.HomeSection.CAST to listOf("Ayşe Deniz")),
            shelves(current))
        // Besides the shelves, the ALL tab holds exactly one short list, and that list has one
        // item.
        assertEquals(1, tab(current, app.content.CategoryType.ALL)!!.listAdapter.currentList
            .filterIsInstance<selsano.view.common.components.feature.ShortListViewData>().single().items.size)
        // The ALL tab asks an almedor endpoint about this series' url.
        assertTrue(backend.requests.any { it.contains("almedor") && it.contains("url=/diziler/deniz-feneri") })
    }

    /** The ALL tab's cast shelf (the shelf showing "Ayşe Deniz"), scrolled to as the user does. */
    private fun castShelf(current: () -> Fragment?): android.view.View? {
        // Null while the ALL tab or its list is missing, so waitFor keeps polling.
        val list = (tab(current, app.content.CategoryType.ALL)?.binding as app.binding.ContentDetailBinding?)?.recyclerView ?: return null
        // Scrolls to the last position so the rows at the end of the list are bound before the
        // search.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Climbs from the name up to the shelf view holding it.
        return selsano.view.find(list, "Ayşe Deniz")?.let { generateSequence(it as android.view.View) { v -> v.parent as? android.view.View } }
            ?.firstOrNull { it is selsano.view.common.components.feature.HorizontalItemListView }
    }

    @Test
    fun theCastShelfsSeeAllOpensTheCastGridListingTheCastInThreeColumns() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        openAllTab(current)
        assertTrue(waitFor { castShelf(current) != null })
        // Taps the shelf's see-all link, not a card.
        tapAtRest(castShelf(current)!!.findViewById<android.view.View>(R.id.tvSeeAll))
        fun grid() = ((current() as? selsano.view.features.seriesdetail.presentation.cast.CastFragment)?.binding
            as app.binding.FragmentCastBinding?)
        // Waits for the grid to bind the cast member's card.
        assertTrue(waitFor { grid()?.recyclerview?.let { selsano.view.find(it, "Ayşe Deniz") } != null })
        assertEquals(R.id.castFragment, activity.navController.currentDestination?.id)
        // The title is the series name followed by "cast".
        assertEquals("Deniz Feneri cast", grid()!!.tvTitle.text.toString())
        assertEquals(3, (grid()!!.recyclerview.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        // The first page of cast: skip=0, followed by further parameters.
        assertTrue(backend.requests.any { it.contains("url=/diziler/deniz-feneri&type=CAST") && it.contains("skip=0&") })
    }

    @Test
    fun aCharacterOfTheCastShelfOpensItsDetailPage() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        openAllTab(current)
        assertTrue(waitFor { castShelf(current) != null })
        // Taps the character's card itself, not the see-all link.
        tapAtRest(selsano.view.find(castShelf(current)!!, "Ayşe Deniz")!!)
        fun page() = ((current() as? selsano.view.features.seriesdetail.presentation.characterdetail.CharacterDetailFragment)
            ?.binding as databinding.FragmentCharacterDetailBinding?)
        // Waits for the detail page to show the name.
        assertTrue(waitFor { page()?.tvCharacterName?.text?.toString() == "Ayşe Deniz" })
        assertEquals(R.id.characterDetailFragment, activity.navController.currentDestination?.id)
        // The role and the description come from the character's own data.
        assertEquals("Fener bekçisi", page()!!.tvOless.text.toString())
        assertEquals("Kasabanın fener bekçisi.", page()!!.tvCharacterDeatil.text.toString())
    }

    @Test
    fun choosingASeasonListsOnlyThatSeasonsEpisodes() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        val episodes = app.content.CategoryType.EPISODES
        // Both episodes show before a season is chosen.
        assertTrue(waitFor { titles(current, episodes) == listOf("2. Bölüm", "1. Bölüm") })
        // Option 1 of the season dropdown picks season 1.
        pick((tab(current, episodes)!!.binding as app.binding.ContentDetailBinding).seasonDropDown, 1)
        // Season 1 holds only episode 1.
        assertTrue(waitFor { titles(current, episodes) == listOf("1. Bölüm") })
        // The new request names seasonNumber=1, followed by further parameters.
        assertTrue(backend.requests.any { it.contains("type=EPISODES") && it.contains("seasonNumber=1&") })
    }

    @Test
    fun aProgramsTabOffersTheSortOrderButNoSeasons() {
        val (_, current) = openSeries("/programlar/yaz-tatili")
        val trailers = app.content.CategoryType.TRAILERS
        // The program's trailers tab holds its single trailer.
        assertTrue(waitFor { titles(current, trailers) == listOf("Yaz Tatili Fragman") })
        val page = tab(current, trailers)!!.binding as app.binding.ContentDetailBinding
        // The sort filter stays on offer for a program.
        assertEquals(android.view.View.VISIBLE, page.filterContainer.visibility)
        // GONE, not only hidden: a program's tab has no season dropdown at all.
        assertEquals(android.view.View.GONE, page.seasonDropDown.visibility)
    }

    /** The tab the user picks stays when the page's delayed task runs, 10 s after the page opened. */
    @Test
    fun theTabTheUserPicksStaysWhenThePagesDelayedTaskRuns() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        // Both the strip and the episodes list must be ready before the tap, so the page's own
        // loading does not override the pick.
        assertTrue(waitFor { tabStrip(current)?.childCount == 7 && titles(current, app.content.CategoryType.EPISODES) != null })
        // Index 1 is the trailers tab.
        tapAtRest(tabStrip(current)!!.getChildAt(1))
        fun shownTab() = detail(current)!!.contentDetail.binding.viewPager.currentItem
        // Checks both the pager's position and that the trailers tab has loaded.
        assertTrue(waitFor { shownTab() == 1 && titles(current, app.content.CategoryType.TRAILERS)?.firstOrNull() == "Fragman" })
        // 11 s on the main looper, past the 10 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The pager is still on the picked tab after the delayed task.
        assertEquals(1, shownTab())
        // The trailers list was neither reloaded with something else nor cleared.
        assertEquals(listOf("Fragman"), titles(current, app.content.CategoryType.TRAILERS))
    }

    /** The ALL tab's photo-gallery shelf (the shelf showing "Set Fotoğrafları"), scrolled to as the user does. */
    private fun galleryShelf(current: () -> Fragment?): android.view.View? {
        // Null while the ALL tab's list is missing.
        val list = (tab(current, app.content.CategoryType.ALL)?.binding as app.binding.ContentDetailBinding?)?.recyclerView ?: return null
        // Finds the adapter position of the photo-gallery shelf, so the list can be scrolled
        // straight to it.
        val at = tab(current, app.content.CategoryType.ALL)!!.listAdapter.currentList
            .indexOfFirst { (it as? selsano.view.common.components.feature.HorizontalItemListViewData<*>)?.viewType == app.lookup.HomeSection.PHOTO_GALLERY }
        list.scrollToPosition(at)
        // Climbs from the gallery title up to the PhotoGalleryView that holds it.
        return selsano.view.find(list, "Set Fotoğrafları")?.let { generateSequence(it as android.view.View) { v -> v.parent as? android.view.View } }
            ?.firstOrNull { it is selsano.view.common.components.feature.PhotoGalleryView }
    }

    /** A tap on the card of the ALL tab's photo-gallery shelf opens that gallery. */
    @Test
    fun aCardOfTheAllTabsPhotoGalleryShelfOpensTheGallery() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        openAllTab(current)
        assertTrue(waitFor { galleryShelf(current) != null })
        // Taps the card's main image.
        tapAtRest(galleryShelf(current)!!.findViewById<android.view.View>(R.id.ivFirstImage))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.photoGalleryDetailFragment })
        // The gallery opened is read from the current back-stack entry's "data" argument.
        val gallery = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<photogallery2.PhotoGalleryDetail>("data")!!
        assertEquals("Set Fotoğrafları", gallery.title)
    }

    /** The gallery card's row holds the photos after the main one; a tap on one opens the gallery at that photo. */
    @Test
    fun aPhotoOfTheGalleryCardsRowOpensTheGalleryAtThatPhoto() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        openAllTab(current)
        assertTrue(waitFor { galleryShelf(current) != null })
        val row = galleryShelf(current)!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPhotos)
        // The row's adapter holds exactly one photo; single() fails on any other count.
        val shown = ((row.adapter as app.galvanix.feed.PhotoGalleryAdapter).items.single()
            as selsano.view.common.components.feature.PhotoGalleryItemViewData).imageUrl
        // Waits until that one photo's view is laid out.
        assertTrue(waitFor { row.childCount == 1 })
        tapAtRest(row.getChildAt(0))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.photoGalleryDetailFragment })
        val gallery = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<photogallery2.PhotoGalleryDetail>("data")!!
        // Both the photo shown and the gallery's starting image are thumbnail 1, the second one:
        // the row starts after the main photo at index 0.
        assertEquals(listOf(gallery.thumbnails!![1], gallery.thumbnails!![1]), listOf(shown, gallery.imageUrl))
    }

    @Test
    fun aRowOfThePhotoGalleryTabOpensThePlayerWithItsUrl() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        assertTrue(waitFor { tabStrip(current)?.childCount == 7 })
        // Index 3 is the photo-gallery tab.
        tapAtRest(tabStrip(current)!!.getChildAt(3))
        fun row() = tab(current, app.content.CategoryType.PHOTO_GALLERY)?.view?.let { selsano.view.find(it, "Set Fotoğrafları") }
        // Waits for the tab to lay out the gallery's row.
        assertTrue(waitFor { row() != null })
        // The row's title, tapped where it shows, opens the gallery's url in the player (not the save button beside it).
        tapAtRest(row()!!)
        fun player() = activity.supportFragmentManager.findFragmentByTag("video_player_fragment")
        assertTrue(waitFor { player() != null })
        // The player is given the gallery's url under /fotogaleri.
        assertEquals("/diziler/deniz-feneri/fotogaleri/set", player()!!.requireArguments().getParcelable<app.videoplayer.VideoPlayerFragmentData>("data")!!.url)
    }
}
