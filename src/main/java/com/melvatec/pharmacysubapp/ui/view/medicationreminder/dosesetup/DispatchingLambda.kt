/*
 * Routes one three-argument callback shape to several unrelated handlers, chosen by the caseIndex
 * fixed at construction. Each branch casts receiver and only the arguments it needs to concrete
 * types, so a receiver or argument that does not match the branch's expected type throws
 * ClassCastException at call time. Most screen branches write new values into the receiver's view
 * model first and then ask the fragment to reload. The coroutine branches give back a Mutex or
 * Semaphore. The fallback branch reports playback progress.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup

import app.content.SearchCategory
import app.feed2.BaseContentViewModel
import selsano.view.common.components.feature.ShortPlayerPageViewData
import selsano.view.features.dshortspage.presentation.categories.GalvaNixCategoriesFragment
import selsano.view.features.norvilor.presentation.NorviLorFragment
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.library.presentation.watchlater.WatchLaterViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import app.fragment.base.DiscoverProgramsFragment
import app.sections.ListFilter

// Three-argument callback shared by several screens; caseIndex selects which handler runs on receiver.
class DispatchingLambda(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only case 0 returns the handler's own result; every other branch returns Unit, and arguments
     * a branch does not read are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            // p1, p2 and p3 must all be boxed Ints here, otherwise the cast fails before
            // onTimePicked runs.
            0 -> (receiver as ReminderDoseSetupFragment).onTimePicked(p1 as Int, p2 as Int, p3 as Int)
            // The receiver is a one-argument error handler given p1; p2 and p3 are not used.
            1 -> {
                (receiver as (Throwable) -> Unit).invoke(p1 as Throwable)
                Unit
            }
            2 -> {
                val programsFragment = receiver as DiscoverProgramsFragment
                // Only p2 is read, as the category id; p1 and p3 are ignored.
                val categoryId = p2 as String
                // The category is the view model's genre filter; the fragment keeps no filter flag.
                programsFragment.viewModel.genreId = categoryId
                // Both the genre and the content type are set before refresh() so the reload sees
                // the new values.
                programsFragment.viewModel.setContentType(SearchCategory.PROGRAMS)
                programsFragment.viewModel.refresh()
                Unit
            }
            3 -> {
                // Cancelled while resuming: clear the owner and release the lock.
                (receiver as Mutex).unlock(null)
                Unit
            }
            4 -> {
                // Cancelled while resuming: give the permit back.
                (receiver as Semaphore).release()
                Unit
            }
            5 -> {
                val continueWatchingFragment = receiver as ContinueWatchingFragment
                val checkedId = p3 as Int
                // Only p3 is read: id 0 gives NEWEST_TO_OLDEST, 1 gives OLDEST_TO_NEWEST, and any
                // other id, such as 5, falls back to NEWEST_TO_OLDEST.
                continueWatchingFragment.sortOrder = if (checkedId == 0) ContinueWatchingViewModel.ContinueWatchingSort.NEWEST_TO_OLDEST else if (checkedId == 1) ContinueWatchingViewModel.ContinueWatchingSort.OLDEST_TO_NEWEST else ContinueWatchingViewModel.ContinueWatchingSort.NEWEST_TO_OLDEST
                val viewModel = continueWatchingFragment.viewModel
                val order = continueWatchingFragment.sortOrder
                // selectedTab must be a valid index into ContinueWatchingFilter.entries, or this
                // throws IndexOutOfBoundsException.
                val filter = ContinueWatchingViewModel.ContinueWatchingFilter.entries[continueWatchingFragment.selectedTab]
                // Sort and filter are stored on the view model before sendResultToChild so the
                // posted list uses them.
                viewModel.selectedSort = order
                viewModel.selectedFilter = filter
                // The fragment filters and sorts the items and posts them to the child fragment
                // manager under the selected tab's name.
                continueWatchingFragment.sendResultToChild()
                Unit
            }
            6 -> {
                val categoriesFragment = receiver as GalvaNixCategoriesFragment
                val categoryId = p2 as String
                // The p2 string is stored as the sort name before the category fragment is shown.
                categoriesFragment.viewModel.selectedSortName = categoryId
                categoriesFragment.showCategoryFragment()
                Unit
            }
            7 -> {
                val watchLaterFragment = receiver as WatchLaterFragment
                val checkedId = p3 as Int
                // This uses the same mapping as case 5: 0 newest first, 1 oldest first, anything
                // else newest first.
                watchLaterFragment.currentSortOrder = if (checkedId == 0) WatchLaterViewModel.SortOrder.NEWEST_TO_OLDEST else if (checkedId == 1) WatchLaterViewModel.SortOrder.OLDEST_TO_NEWEST else WatchLaterViewModel.SortOrder.NEWEST_TO_OLDEST
                val viewModel = watchLaterFragment.viewModel
                val order = watchLaterFragment.currentSortOrder
                // currentTabPosition must be a valid index into both ContentFilter.entries and
                // ContentTab.entries.
                val filter = WatchLaterViewModel.ContentFilter.entries[watchLaterFragment.currentTabPosition]
                viewModel.sortOrder = order
                viewModel.selectedFilter = filter
                // The fragment filters, sorts and posts the list under the selected tab's key.
                watchLaterFragment.loadSavedItems()
                Unit
            }
            else -> {
                // Every caseIndex not matched above, including negatives and values above 7, lands
                // here. p1 is the page data, p2 the play time and p3 the completed flag.
                val norviLorFragment = receiver as NorviLorFragment
                val vm = p1 as ShortPlayerPageViewData; val playTime = p2 as Int; val completed = p3 as Boolean;
                // The request carries the page's id and episode number together with the play time
                // and completion flag.
                val requestDto = UserGalvaNixRequestDto(vm.id, vm.episodeNumber, playTime, completed)
                val viewModel = norviLorFragment.viewModel
                val deviceId = norviLorFragment.deviceIdentity.androidId
                // The update is sent with the REMAINING_GALVANIX filter, the device's Android id,
                // the page's follow state and a fixed tag string.
                BaseContentViewModel.launchGalvaNixUpdate(viewModel, ListFilter.REMAINING_GALVANIX, deviceId, requestDto, vm.isFollowed, "NorviLorFragment")
                Unit
            }
        }
    }

    /**
     * The owner continuation is not stored. The instance is fixed to case 3, so invoking it
     * unlocks lock with a null owner.
     */
    constructor(lock: Mutex, owner: CancellableContinuation<Unit>) : this(lock, 3)
}
