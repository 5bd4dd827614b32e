/*
 * Handles values for DiscoverProgramsFragment, taking its role from the kind given at
 * construction. As a kind-0 state observer it routes each PageState by its event. Latest and
 * archive responses go to the fragment's handleCommand with the matching list type. Search results
 * replace the adapter's items, and clearing a program search restores the tab's own list. As an
 * item-click handler it opens the series detail screen for the clicked item and tells the view
 * model the page was left.
 */
package app.fragment.base

import android.os.Bundle
import androidx.core.view.isVisible
import app.content.ListType
import app.search.ErrorResult
import app.search.InitialState
import app.search.SuccessListUiModel
import app.search.SuccessUiModel
import app.series.SeriesDetailFragmentData
import selsano.view.R
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.features.discover.presentation.PageState
import selsano.view.features.discover.presentation.DiscoverViewModel.DiscoverEvent
import selsano.view.utils.extensions.findNavController

// Kind 0 handles the view model's states, any other kind handles clicks on a discover item.
internal class DiscoverStateObserver(
    private val fragment: DiscoverProgramsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Kind 0 is the instance collected on the view model's stateFlow; kind 1 is the one handed to
     * the adapter's ItemCallbacks.
     */
    override fun invoke(value: Any?) = when (kind) {
        // Kind 0 expects a PageState and any other kind a DiscoverItemViewData; a value of
        // another type throws ClassCastException.
        0 -> dispatch(value as PageState)
        else -> openSeriesDetail(value as DiscoverItemViewData)
    }

    private fun openSeriesDetail(item: DiscoverItemViewData) {
        val data = Bundle()
        // A missing URL becomes an empty string, so navigation still takes place.
        data.putParcelable("data", SeriesDetailFragmentData(item.url.orEmpty(), false))
        fragment.findNavController().navigate(R.id.action_discoverMainFragment_to_seriesDetailFragment, data, null)
        fragment.viewModel.setLeavedPage()
    }

    private fun dispatch(state: PageState) {
        // The search result and the discover command are both read up front; each event branch
        // uses only the one it needs.
        val result = state.search
        val command = state.getDiscover
        when (state.event) {
            DiscoverEvent.DISCOVER_PROGRAMS_LATEST_RESPONSE_RECEIVED -> fragment.handleCommand(command, ListType.LATEST)
            DiscoverEvent.DISCOVER_PROGRAMS_ARCHIVE_RESPONSE_RECEIVED -> fragment.handleCommand(command, ListType.ARCHIVE)
            DiscoverEvent.USER_FOLLOWED_CONTENTS_RESPONSE_RECEIVED -> {
                when (state.followedContentApiState) {
                    else -> {}
                }
            }
            DiscoverEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED -> {
                when (state.addContentApiState) {
                    else -> {}
                }
            }
            DiscoverEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                when (state.removeContentApiState) {
                    else -> {}
                }
            }
            DiscoverEvent.SEARCH_SERIES -> {
                when (result) {
                    is SuccessListUiModel -> {
                        val items = result.uiModel
                        if (items != null) {
                            // Series search results replace the list but leave the search frame
                            // and the empty-text view as they are.
                            fragment.adapter.value.submitItems(items)
                        }
                    }
                    is ErrorResult -> {}
                    InitialState.INSTANCE -> {}
                }
            }
            DiscoverEvent.SEARCH_PROGRAMS -> {
                when (result) {
                    is ErrorResult -> {}
                    InitialState.INSTANCE -> {}
                    is SuccessListUiModel -> {
                        val items = result.uiModel
                        if (items != null) {
                            fragment.adapter.value.submitItems(items)
                        }
                        // A program search hides the frame and shows the empty-text view when the
                        // result holds no items, either null or zero-length.
                        fragment.binding?.frm?.isVisible = false
                        fragment.binding?.emptySearchText?.isVisible = items.isNullOrEmpty()
                        // Only a successful program search resets the state here; a series search
                        // does not.
                        fragment.viewModel.setEmptyState()
                    }
                }
            }
            DiscoverEvent.CLEAR_SEARCH_PROGRAMS -> {
                fragment.binding?.frm?.isVisible = true
                fragment.binding?.emptySearchText?.isVisible = false
                // The cleared search carries the tab's own list, which replaces the results.
                (command as? SuccessUiModel)?.uiModel?.let { fragment.adapter.value.submitItems(it) }
            }
            else -> {}
        }
    }
}
