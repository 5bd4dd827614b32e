/*
 * Serves as one callback for two jobs, chosen by kind when it is constructed: kind 0 renders page
 * states for the discover series fragment, and any other kind handles a clicked discover item. For
 * states, the event's ordinal decides which part of the state is read. Genre data goes to the
 * fragment in a coroutine, search results fill the adapter and toggle the empty-search text, and a
 * cleared search restores the list. Two other ordinals forward the discover state as archive or
 * latest commands. A click navigates to series detail and then tells the view model the page was
 * left, and every call returns Unit.
 */
package discover.series.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.content.ListType
import selsano.view.R
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.features.discover.presentation.PageState
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.utils.extensions.navController
import kotlinx.coroutines.launch
import app.search.ErrorResult
import app.search.InitialState
import app.search.SuccessListUiModel
import app.series.SeriesDetailFragmentData
import app.uimodel2.ConfigEmpty
import app.uimodel2.ActionUiModel
import app.uimodel2.SuccessUiModel

/**
 * Renders discover series states (kind 0) and opens the series detail screen
 * for a clicked item (any other kind).
 */
class DiscoverSeriesStateObserver(
    val fragment: DiscoverSeriesFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Any value other than a PageState makes this cast throw, so a kind-0
                // observer must only receive page states.
                val pageState = value as PageState
                // Read once up front because ordinals 14, 3 and 2 all use it.
                val discoverState = pageState.getDiscover
                // Branches follow the declaration order of the event type's entries
                when (pageState.event.ordinal) {
                    1 -> when (val state = pageState.getGenre) {
                        ConfigEmpty -> Unit
                        is SuccessUiModel -> {
                            val data = state.uiModel
                            // The coroutine runs in the view lifecycle's scope, so it is cancelled
                            // when that lifecycle is destroyed.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                fragment.handleSeriesData(data, fragment)
                            }
                        }
                        is ActionUiModel -> fragment.handleEvent(state.action)
                    }
                    9 -> when (val searchState = pageState.search) {
                        is ErrorResult, InitialState.INSTANCE -> Unit
                        is SuccessListUiModel -> {
                            val items = searchState.uiModel
                            // A null list leaves the adapter's current items in place, but the
                            // visibility check below still treats it as empty.
                            items?.let {
                                fragment.adapter.value.submitItems(it)
                            }
                            // When binding is null the visibility updates are skipped, while
                            // setEmptyState below still runs.
                            fragment.binding?.apply {
                                frm.visibility = View.GONE
                                emptySearchText.apply {
                                    // Zero items or a null list shows the empty-search text, and
                                    // three items hide it. The frame is hidden in both cases.
                                    if (items.isNullOrEmpty()) {
                                        visibility = View.VISIBLE
                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                            }
                            fragment.viewModel.setEmptyState()
                        }
                    }
                    // Undoes the search-result layout: the frame comes back and the empty-search
                    // text is hidden.
                    14 -> {
                        fragment.binding?.apply {
                            frm.visibility = View.VISIBLE
                            emptySearchText.visibility = View.GONE
                        }
                        // The cleared search carries the tab's own list, which replaces the results.
                        (discoverState as? app.search.SuccessUiModel)?.uiModel?.let { fragment.adapter.value.submitItems(it) }
                    }
                    3 -> fragment.handleCommand(discoverState, ListType.ARCHIVE)
                    2 -> fragment.handleCommand(discoverState, ListType.LATEST)
                    // Ordinals 6, 7 and 8 read their API states but take no action for any value.
                    6 -> when (pageState.followedContentApiState) {
                        else -> Unit
                    }
                    7 -> when (pageState.addContentApiState) {
                        else -> Unit
                    }
                    8 -> when (pageState.removeContentApiState) {
                        else -> Unit
                    }
                    else -> Unit
                }
            }
            else -> {
                val item = value as DiscoverItemViewData
                // A null id is passed on as an empty string, so navigation still happens.
                val id = item.id ?: ""
                val bundle = Bundle()
                // The detail screen receives its arguments under the key "data", and every click
                // from here passes false as the second constructor argument.
                bundle.putParcelable("data", SeriesDetailFragmentData(id, false))
                fragment.navController()
                    .navigate(R.id.action_discoverMainFragment_to_seriesDetailFragment, bundle, null)
                // Runs after navigate, so the view model is told the page was left only once the
                // detail screen has been requested.
                fragment.viewModel.setLeavedPage()
            }
        }
        return Unit
    }

}
