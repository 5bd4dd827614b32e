/*
 * Reacts to the explore screen's page states and to events from its pager items, with kind
 * choosing the role. Kind 0 observes PageState: it starts the fetch, builds the pager when data
 * arrives, wires each item's callbacks, and applies watch-later add or remove results. Kinds 1, 2
 * and 3 are callbacks that kind 0 installs: logging a screen view when a page is selected,
 * spreading a mute change to every item, and opening the player on an item click.
 * fragment.exploreList is the list that every kind reads and writes, and kind 0 fills it before
 * installing the other kinds.
 */
package app.galvanix.explore

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.diff.PosterAdapter
import app.feed2.ContentSuccess
import app.model2.InitialState
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import selsano.view.common.components.feature.ShortExplorePageListViewData
import selsano.view.common.components.feature.ShortExplorePageViewData
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.dshortexplore.presentation.fetchGalvaNixExplore
import selsano.view.features.dshortexplore.presentation.PageState
import kotlinx.coroutines.launch

class GalvaNixExploreHandler(
    private val fragment: GalvaNixExploreFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as PageState
                // Dispatches on the ordinal of the page action carried by the state.
                when (state.pageState.ordinal) {
                    // The fetch runs in viewModelScope, so it is not tied to the fragment's view
                    // lifecycle.
                    0 -> {
                        val value = fragment.viewModel
                        value.viewModelScope.launch(block = fetchGalvaNixExplore(value))
                    }

                    1 -> {
                        when (val statex = state.galvaNixExploreApiState) {
                            is InitialState -> Unit

                            is UiSuccess -> {
                                // A new ArrayList copies the view model's items, so the fragment
                                // owns a separate list object. The item objects themselves are
                                // shared, so the callbacks set below also land on the view model's
                                // items.
                                val exploreListData = fragment.viewModel.lazyState.value as ShortExplorePageListViewData
                                val list = ArrayList(exploreListData.items)
                                val copiedItems = ShortExplorePageListViewData()
                                copiedItems.items = list
                                copiedItems.onItemClick = GalvaNixExploreHandler(fragment, 3)
                                fragment.exploreList = copiedItems
                                fragment.preferencesStorage.prefs.edit()
                                    .putBoolean("key_is_provider_id_required", true).apply()

                                // When the binding is null, pager setup is skipped, but the loop
                                // below still wires every item.
                                val binding = fragment.binding
                                if (binding != null) {
                                    val listView = binding.shortsView
                                    val data = fragment.exploreList
                                    val scope = fragment.viewLifecycleOwner.lifecycleScope
                                    val listBinding = listView.binding
                                    // The adapter and the page callback are created only on the
                                    // first success. Later successes reuse them and only submit
                                    // the new list, so callbacks never stack.
                                    val firstBind = listView.pagerAdapter == null
                                    if (firstBind) {
                                        // At the end of a short the pager moves on to the next one.
                                        val adapter = PosterAdapter(
                                            data.onItemClick,
                                            {
                                                val pager = listBinding.pager
                                                // The pager advances only when a next item exists:
                                                // with 5 items, a short ending on index 4 leaves the
                                                // pager where it is.
                                                if (pager.currentItem < fragment.exploreList.items.size - 1) pager.setCurrentItem(pager.currentItem + 1, true)
                                            },
                                            scope
                                        )
                                        listView.pagerAdapter = adapter
                                        listBinding.pager.adapter = adapter
                                    }
                                    // Once the list is in place, the current page becomes the active one.
                                    listView.pagerAdapter!!.submitList(data.items) { listView.setCurrentItemActive(true) }
                                    if (firstBind) listBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                        override fun onPageSelected(position: Int) {
                                            listView.setCurrentItemActive(true)
                                            // Each page shown is logged as a screen view (kind 1).
                                            fragment.exploreList.items.getOrNull(position)?.let { GalvaNixExploreHandler(fragment, 1).invoke(it) }
                                        }
                                    })
                                }

                                // Each item gets four action handlers for kinds 0 to 3:
                                // information sheet, episodes sheet, watch now and watch later.
                                // The cast assumes every entry is ShortExplorePageViewData.
                                val exploreItems = fragment.exploreList
                                @Suppress("UNCHECKED_CAST")
                                for (item in exploreItems.items as ArrayList<ShortExplorePageViewData>) {
                                    item.onInformationClickListener = GalvaNixExploreActions(fragment, 0)
                                    item.onEpisodesClickListener = GalvaNixExploreActions(fragment, 1)
                                    item.onWatchNowListener = GalvaNixExploreActions(fragment, 2)
                                    item.onWatchLaterClickListener = GalvaNixExploreActions(fragment, 3)
                                    // Page views (in the pager callback above), mute changes and
                                    // item clicks (the list's onItemClick above) route back into this class with kinds 1, 2 and 3.
                                    item.onHandleVideoProgress = { position, duration, id, title ->
                                        GalvaNixDispatcher(fragment, 0).invoke(position, duration, id, title)
                                    }
                                    item.onMuteStatusChanged = GalvaNixExploreHandler(fragment, 2)
                                }
                            }

                            is NetworkErrorState -> fragment.handleError(statex.error)
                        }
                    }

                    // Ordinal 2 needs no handling here.
                    2 -> Unit

                    // After a removal succeeds, the first item with the matching id gets
                    // isFollowed cleared. If no id matches, no item changes, but the current
                    // page's button is still set to not saved.
                    3 -> {
                        when (val update = state.removeContentUpdateState) {
                            is ContentSuccess -> {
                                fragment.exploreList.items
                                    .find { (it as ShortExplorePageViewData).id == update.id }
                                    ?.let { (it as ShortExplorePageViewData).isFollowed = false }
                                val binding = fragment.binding
                                if (binding != null) {
                                    // Only the page now shown is redrawn, whichever item the id
                                    // matched.
                                    binding.shortsView.currentPage?.itemView?.setWatchLaterState(false)
                                }
                            }

                            // Loading and idle leave items and view unchanged.
                            else -> Unit
                        }
                    }

                    // This mirrors ordinal 3 for an addition: the matching item's isFollowed
                    // becomes true and the current page shows the saved state.
                    4 -> {
                        when (val update = state.addUserContentUpdateState) {
                            is ContentSuccess -> {
                                fragment.exploreList.items
                                    .find { (it as ShortExplorePageViewData).id == update.id }
                                    ?.let { (it as ShortExplorePageViewData).isFollowed = true }
                                val binding = fragment.binding
                                if (binding != null) {
                                    binding.shortsView.currentPage?.itemView?.setWatchLaterState(true)
                                }
                            }

                            // Loading and idle leave items and view unchanged.
                            else -> Unit
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val viewData = p1 as ShortExplorePageViewData
                // Pending tracker requests are dropped each time a new page is logged.
                fragment.videoTracker.pendingRequests.clear()
                val helper = fragment.firebaseAnalyticsHelper
                val s = viewData.title
                // Every slash is dropped, e.g. shareUrl "/a/b/" gives "/galvanix-ab".
                val screenClass = "/galvanix-" + viewData.shareUrl.replace("/", "")
                // The title gets a prefix, so title "Intro" is logged as "D-Shorts Intro".
                helper.logScreenView("D-Shorts $s", screenClass)
            }

            2 -> {
                // p1 must be a Boolean; every item gets the same value, so all items share one
                // mute state.
                val flag = p1 as Boolean
                for (item in fragment.exploreList.items) {
                    (item as ShortExplorePageViewData).isMute = flag
                }
            }

            else -> {
                // An item click opens the player at episode 1 and then locks portrait after the
                // delay, as the watch-now action does.
                val viewData = p1 as ShortExplorePageViewData
                fragment.getMainActivity().openPlayer(
                    1,
                    viewData.selfPath,
                    false
                )
                fragment.lifecycleScope.launch(block = DelayedRefreshLambda(fragment, 2))
            }
        }
    }
}
