package app.galvanix.explore

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.galvanix.adapter.ShortExploreAdapter
import app.galvanix.content.ContentIdle
import app.galvanix.content.ContentLoading
import app.feed2.ContentSuccess
import app.error.ErrorState
import app.error.InitialState
import app.error.SuccessState
import app.navigation.ListCallback
import app.paging.PageChangeCallback
import selsano.view.common.components.feature.ListCommitCallback
import selsano.view.common.components.feature.ShortExplorePageListViewData
import selsano.view.common.components.feature.ShortExplorePageViewData
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.dshortexplore.presentation.ExploreRequestLambda
import selsano.view.features.dshortexplore.presentation.PageState
import kotlinx.coroutines.launch

/**
 * One callback type whose behaviour is chosen by kind: 0 handles PageState, 1 a page view, 2 a
 * mute change, and any other value an item click.
 */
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
                    0 -> {
                        val value = fragment.viewModel3.value
                        // The request runs on the view model's scope, so it is not cancelled with
                        // the fragment's view.
                        value.viewModelScope.launch(block = ExploreRequestLambda(value))
                    }

                    1 -> {
                        when (val statex = state.dynamicFilterApiState) {
                            InitialState -> Unit

                            is SuccessState -> {
                                val exploreListData = fragment.viewModel3.value.exploreListData
                                // Only the list is copied; the item objects stay shared with the
                                // view model's data.
                                val list = ArrayList(exploreListData.value.items)
                                val onItemClick = exploreListData.value.onItemClick
                                val copiedItems = ShortExplorePageListViewData()
                                copiedItems.items = list
                                copiedItems.onItemClick = onItemClick
                                fragment.exploreItems = copiedItems
                                // apply() writes the preference asynchronously.
                                fragment.preferencesManager.preferences.edit()
                                    .putBoolean("key_is_provider_id_required", true).apply()

                                val binding = fragment.binding
                                // With no binding the list is not shown, but the item callbacks
                                // below are still attached.
                                if (binding != null) {
                                    val listView = binding.shortExplorePageView
                                    val data = fragment.exploreItems
                                    val scope = fragment.viewLifecycleOwner.lifecycleScope
                                    val listBinding = listView.binding
                                    // The adapter is built once; later successes only submit a new
                                    // list to it.
                                    if (listView.adapterVp == null) {
                                        val adapter = ShortExploreAdapter(
                                            data.onItemClick,
                                            ListCallback(7, listView, data),
                                            scope
                                        )
                                        listView.adapterVp = adapter
                                        listBinding.viewPager.adapter = adapter
                                    }
                                    listView.adapterVp!!.submitList(data.items, ListCommitCallback(listView, 1))
                                    listBinding.viewPager.registerOnPageChangeCallback(
                                        PageChangeCallback(listView, data, 1)
                                    )
                                }

                                val exploreItems = fragment.exploreItems
                                // This cast holds because items was set to an ArrayList just
                                // above.
                                for (item in exploreItems.items as ArrayList<ShortExplorePageViewData>) {
                                    item.onInfoClick = GalvaNixExploreActions(fragment, 0)
                                    item.onShareClick = GalvaNixExploreActions(fragment, 1)
                                    item.onWatchClick = GalvaNixExploreActions(fragment, 2)
                                    item.onSaveClick = GalvaNixExploreActions(fragment, 3)
                                    // onPageView, onMuteChanged and onItemClick route back into
                                    // this class with kinds 1, 2 and 3.
                                    item.onPageView = GalvaNixExploreHandler(fragment, 1)
                                    item.onVideoEvent = ExploreEventHandler(fragment, 0)
                                    item.onMuteChanged = GalvaNixExploreHandler(fragment, 2)
                                }
                                exploreItems.onItemClick = GalvaNixExploreHandler(fragment, 3)
                            }

                            is ErrorState -> fragment.showError(statex.error)
                        }
                    }

                    // Ordinal 2 needs no handling here.
                    2 -> Unit

                    3 -> {
                        when (state.unsaveState) {
                            is ContentLoading -> Unit

                            is ContentSuccess -> {
                                // The saved flag is cleared only on success; loading and idle
                                // leave items and view unchanged. fragment.id is the id passed.
                                GalvaNixExploreFragment.updateSavedState(
                                    fragment.exploreItems,
                                    fragment.id.toString(),
                                    false
                                )
                                val binding = fragment.binding
                                if (binding != null) {
                                    binding.shortExplorePageView.updateSaved(false)
                                }
                            }

                            ContentIdle -> Unit
                        }
                    }

                    4 -> {
                        when (state.saveState) {
                            is ContentLoading -> Unit

                            is ContentSuccess -> {
                                // Same as the unsave branch, but the saved flag is set to true.
                                GalvaNixExploreFragment.updateSavedState(
                                    fragment.exploreItems,
                                    fragment.id.toString(),
                                    true
                                )
                                val binding = fragment.binding
                                if (binding != null) {
                                    binding.shortExplorePageView.updateSaved(true)
                                }
                            }

                            ContentIdle -> Unit
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val viewData = p1 as ShortExplorePageViewData
                (fragment.videoTracker.trackedEvents as LinkedHashSet<*>).clear()
                val helper = fragment.firebaseAnalyticsHelper
                val s = viewData.title
                // Every slash is dropped, e.g. shareUrl "/a/b/" gives "/galvanix-ab".
                val screenClass = "/galvanix-" + viewData.shareUrl.replace("/", "")
                helper.g("D-Shorts $s", screenClass)
            }

            2 -> {
                val flag = p1 as Boolean
                // Mute applies to every item in the list, not only the visible page.
                for (item in fragment.exploreItems.items) {
                    (item as ShortExplorePageViewData).isMute = flag
                }
            }

            else -> {
                // Kind 3 and any other value open the item's page, then lock portrait after a
                // short delay.
                val viewData = p1 as ShortExplorePageViewData
                fragment.getMainActivity().navigateTo(
                    1,
                    viewData.selfPath,
                    false
                )
                fragment.lifecycleScope.launch(block = DelayedRefreshLambda(fragment, 2))
            }
        }
    }
}
