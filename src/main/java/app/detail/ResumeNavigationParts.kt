package app.detail

import app.binding.SeriesDetailBinding
import app.feed2.BaseContentViewModel
import app.feed2.HomeFragment2
import app.galvanix.GalvaNixHomeViewModel
import selsano.view.databinding.FragmentDiscoverProgramsBinding
import selsano.view.databinding.FragmentVideoContentDetailBinding
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.features.home.presentation.HomeViewModel
import selsano.view.features.library.presentation.LibraryFragment
import selsano.view.features.library.presentation.userfollow.UserFollowFragment
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.livestream.presentation.LivestreamFragment
import selsano.view.features.livestream.presentation.LivestreamViewModel
import stream.StreamItem

/*
 * What ResumeNavigationLambda names, under the names the tree has. Its only caller is branch 0 (ViewActionHandler's
 * gallery tap); branches 1 to 4 (player ticks, livestream items, tab reselection, detail-host refresh) have none.
 */

/** The detail tabs' pages: the content-detail fragments the series and video detail pagers hold. */
typealias BaseTabBarPagerFragment = ContentDetailFragment

internal fun ContentDetailFragment.performRefresh() = getViewModel().reloadContent()

/** The user's lists the content view models keep (AnalyticsTracker.contains by list). */
internal val BaseContentViewModel.userListRepository get() = filterState

internal val SeriesDetailBinding.tabPager get() = contentDetail
internal val FragmentVideoContentDetailBinding.tabPager get() = contentDetailView

/** The content type both home screens tag their content fragment with. */
internal fun HomeViewModel.currentContentId() = contentType
internal fun GalvaNixHomeViewModel.currentContentId() = contentType

/** A reselected tab loads its screen again, as each screen loads itself. */
internal fun HomeFragment2.onTabReselected() = refreshHome(false, false)
internal fun DiscoverSeriesFragment.onTabReselected() = loadData()
internal fun LibraryFragment.onTabReselected() = getViewModel().loadUserLists("LibraryFragment", true)
internal fun WatchLaterFragment.onTabReselected() = loadSavedItems()
internal fun UserFollowFragment.onTabReselected() = loadFollows()

internal val FragmentDiscoverProgramsBinding.contentView get() = rvDiscover
internal val FragmentDiscoverProgramsBinding.placeholderView get() = emptySearchText

/** The livestream screen has no item list in the tree: no items, and nothing to update. */
@Suppress("UNUSED_PARAMETER")
internal fun LivestreamViewModel.loadItems(item: StreamItem, position: Int): List<Any>? = null

@Suppress("UNUSED_PARAMETER")
internal fun LivestreamFragment.updateList(items: List<Any>) = Unit
