/*
 * Packs five suspend bodies into one function object: each constructor stores a fixed branch
 * number with its target, optional argument and position, and invoke switches on that number.
 * Branch 0 opens a photo gallery detail for a tab item, 1 polls a video player's position into a
 * flow, 2 reloads a livestream list, 3 handles a reselect on the activity's current screen, and 4
 * refreshes each tab of a detail host. Branches 0 and 2 compute on Dispatchers.Default, then apply
 * the result back in the caller's context.
 */
package app.detail

import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.Player
import content.ContentFragment
import detailhost.DetailHostFragment
import detailhost.DetailPage
import gallery.PhotoGalleryDetailArgs
import selsano.view.R
import selsano.view.common.videoplayer.BaseVideoPlayer
import selsano.view.core.MainActivity
import selsano.view.features.discover.presentation.DiscoverMainFragment
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.features.library.presentation.LibraryFragment
import selsano.view.features.library.presentation.userfollow.UserFollowFragment
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.livestream.presentation.LivestreamFragment
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import selsano.view.utils.extensions.navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.discover.FragmentListAdapter
import app.fragment.base.DiscoverProgramsFragment
import stream.StreamItem
import userlist.ListType

/**
 * Suspend bodies shared by several screens; [branch] selects which one [invoke] runs.
 */
class ResumeNavigationLambda private constructor(
    private val branch: Int,
    private val target: Any,
    private val argument: Any?,
    private val position: Int,
) : suspend (Any?) -> Unit {

    /**
     * Branch 0; item and position are passed on to PhotoGalleryDetailArgs.from.
     */
    constructor(fragment: BaseTabBarPagerFragment, item: Any?, position: Int) : this(0, fragment, item, position)

    /** The form ViewActionHandler launches branch 0 in: the continuation is unused, the last argument is the branch. */
    constructor(
        fragment: BaseTabBarPagerFragment,
        item: Any?,
        position: Int,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        branch: Int,
    ) : this(branch, fragment, item, position)

    /**
     * Branch 1; the collector arrives later as the invoke receiver, not here.
     */
    constructor(videoPlayer: BaseVideoPlayer) : this(1, videoPlayer, null, 0)

    /**
     * Branch 2; item is later cast to StreamItem inside invoke.
     */
    constructor(fragment: LivestreamFragment, item: StreamItem, position: Int) : this(2, fragment, item, position)

    /**
     * Branch 3; no argument is needed because the screen is looked up when invoke runs.
     */
    constructor(activity: MainActivity) : this(3, activity, null, 0)

    /**
     * Branch 4; invoke refreshes the host's pager tabs.
     */
    constructor(fragment: DetailHostFragment) : this(4, fragment, null, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (branch) {
            0 -> {
                val fragment = target as BaseTabBarPagerFragment
                fragment.getViewModel()
                val item = argument
                // The gallery args are built off the main thread; a null result makes this branch
                // do nothing.
                val gallery = withContext(Dispatchers.Default) {
                    PhotoGalleryDetailArgs.from(item, position)
                }
                if (gallery != null) {
                    val bundle = Bundle()
                    // The openedInHost flag is set from the same hasParentHost check that picks
                    // the route below, so the gallery knows how it was opened.
                    bundle.putParcelable("data", gallery.copy(openedInHost = fragment.hasParentHost()))
                    if (fragment.hasParentHost()) {
                        fragment.openItemDetail(DetailPage.PHOTO_GALLERY_DETAIL, bundle)
                    } else {
                        fragment.navigator()
                            .navigate(R.id.action_seriesDetailFragment_to_photoGalleryDetailFragment, bundle, null)
                    }
                }
            }
            1 -> {
                // Emits the playback position every 500 ms until the player is idle or ended.
                val collector = receiver as FlowCollector<Int>
                val videoPlayer = target as BaseVideoPlayer
                while (true) {
                    // A player that becomes null ends the stream instead of throwing.
                    val player = videoPlayer.player ?: return
                    val state = player.playbackState
                    if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
                        return
                    }
                    // currentPosition is a Long in milliseconds, narrowed to Int, so 90000 ms
                    // emits 90000.
                    collector.emit(player.currentPosition.toInt())
                    // The delay is the loop's suspension point, so cancelling the collecting
                    // coroutine stops polling; over one second of playback about two positions are
                    // emitted.
                    delay(500L)
                }
            }
            2 -> {
                val fragment = target as LivestreamFragment
                val viewModel = fragment.getViewModel()
                val item = argument as StreamItem
                val items = withContext(Dispatchers.Default) {
                    viewModel.loadItems(item, position)
                }
                // A null or empty result leaves the current list on screen.
                if (!items.isNullOrEmpty()) {
                    fragment.updateList(items)
                }
            }
            3 -> {
                val activity = target as MainActivity
                val current = activity.currentFragment()
                // Nothing happens when there is no current fragment or its view is already
                // destroyed.
                if (current == null || current.view == null) return
                when (current) {
                    is HomeFragment -> {
                        // The child tag joins a fixed prefix with the current content id, so id 7
                        // looks up "tag_content_fragment_7"; the child must be added and have a
                        // view before it is reselected.
                        val child = current.childFragmentManager
                            .findFragmentByTag("tag_content_fragment_" + current.getViewModel().currentContentId())
                        if (child is ContentFragment && child.isAdded && child.view != null) {
                            child.onTabReselected()
                        }
                    }
                    is GalvaNixHomeFragment -> {
                        val child = current.childFragmentManager
                            .findFragmentByTag("tag_content_fragment_" + current.getViewModel().currentContentId())
                        if (child is ContentFragment && child.isAdded && child.view != null) {
                            child.onTabReselected()
                        }
                    }
                    is DiscoverMainFragment -> {
                        val binding = current.binding ?: return
                        val viewPager = binding.viewPager
                        val adapter = viewPager.adapter as? FragmentListAdapter ?: return
                        // getOrNull returns null for an out-of-range pager index, and pages of any
                        // other type are ignored.
                        when (val page = adapter.fragments.getOrNull(viewPager.currentItem)) {
                            is DiscoverSeriesFragment -> page.onTabReselected()
                            is DiscoverProgramsFragment -> {
                                val pageBinding = page.binding ?: return
                                // A reselected programs page shows its content and hides the
                                // placeholder rather than reloading.
                                pageBinding.contentView.visibility = View.VISIBLE
                                pageBinding.placeholderView.visibility = View.GONE
                            }
                        }
                    }
                    is SeriesDetailFragment -> {
                        val seriesId = current.seriesId
                        // The follow button is updated only when a series id is known, from
                        // whether the follows list holds that id.
                        if (seriesId != null) {
                            current.updateFollowButton(
                                current.getViewModel().userListRepository.contains(ListType.FOLLOWS, seriesId)
                            )
                        }
                        val fragments = current.binding?.tabPager?.allFragments ?: return
                        // Each pager tab must be a BaseTabBarPagerFragment, since the cast throws
                        // otherwise.
                        for (tab in fragments) {
                            (tab as BaseTabBarPagerFragment).performRefresh()
                        }
                    }
                    is LibraryFragment -> current.onTabReselected()
                    is WatchLaterFragment -> current.onTabReselected()
                    is UserFollowFragment -> current.onTabReselected()
                }
            }
            else -> {
                // The else arm covers branch 4 and any other number, refreshing every host tab; a
                // missing binding or pager skips the refresh.
                val fragments = (target as DetailHostFragment).binding?.tabPager?.allFragments ?: return
                for (tab in fragments) {
                    (tab as BaseTabBarPagerFragment).performRefresh()
                }
            }
        }
    }
}
