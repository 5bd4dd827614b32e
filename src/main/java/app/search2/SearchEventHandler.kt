/*
 * Routes the search screen's callbacks through one function object, and kind chooses the
 * behaviour: opening a result's detail screen, debouncing typed queries, saving a term to history,
 * or rendering a new page state. Each branch casts item to the type it expects, so the wrong type
 * for a kind throws ClassCastException. Handled cases return Unit, while unexpected states are
 * logged and return null.
 */
package app.search2

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.search.ErrorResult
import app.search.InitialState
import app.search.SuccessListUiModel
import app.series.SeriesDetailFragmentData
import selsano.view.R
import selsano.view.common.components.feature.DiscoverItemViewData
import app.binding.FragmentSearchBinding
import selsano.view.features.search.presentation.PageState
import selsano.view.features.search.presentation.SearchFragment
import selsano.view.features.search.presentation.SearchViewModel
import selsano.view.features.search.presentation.searchContent
import selsano.view.utils.extensions.navController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

// kind selects which of the search screen's callbacks this instance handles.
class SearchEventHandler(val fragment: SearchFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (this.kind) {
            0 -> {
                var discoverItem = item as DiscoverItemViewData
                // A missing url becomes an empty string, which is still sent to the detail screen
                // under the "data" key.
                val contentUrl = discoverItem?.url ?: ""
                val bundle = Bundle()
                val data = SeriesDetailFragmentData(contentUrl, false)
                bundle.putParcelable("data", data)
                fragment.navController().navigate(R.id.action_searchFragment_to_seriesDetailFragment, bundle, null)
            }
            1 -> {
                val key = item as String
                // Cancelling the previous job before launching a new one makes this a debounce. If
                // "a", "ab" and "abc" are typed within 500 ms, only the "abc" search runs.
                this.fragment.pendingQuery?.cancel()
                // The viewLifecycleOwner scope ties the pending search to the fragment's view, so
                // destroying the view cancels it.
                this.fragment.pendingQuery = this.fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    fragment.viewModel.searchContent(key, "categories")
                }
            }
            2 -> {
                val value = item as String
                // A term that is already in the set leaves it unchanged. The whole set is then
                // written back under "search" with an asynchronous apply.
                val set = this.fragment.viewModel.searchHistory.toMutableSet()
                set.add(value)
                this.fragment.viewModel.prefs.prefs.edit().putStringSet("search", set).apply()
            }
            else -> {
                val searchData = item as PageState
                val list = searchData.search
                when (searchData.event) {
                    SearchViewModel.SearchState.SEARCH -> {
                        when (list) {
                            is ErrorResult,
                            InitialState.INSTANCE -> {}
                            is SuccessListUiModel -> {
                                val uiModel = list.uiModel
                                // When the result list is null or empty, the adapter is not
                                // updated, but the results label below is still shown.
                                if (uiModel?.isNotEmpty() == true) {
                                    this.fragment.searchAdapter.value.submitItems(uiModel)
                                }
                                val binding = this.fragment.binding as FragmentSearchBinding?
                                if (binding != null) {
                                    binding.tvSearchResults.isVisible = true
                                }
                                // The binding is read again after the 300 ms delay, so a null
                                // binding skips the layout animation.
                                this.fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    delay(300)
                                    fragment.binding?.rvSearchItems?.scheduleLayoutAnimation()
                                }
                            }
                            else -> {
                                Logger.onUnexpectedState()
                                return null
                            }
                        }
                    }
                    // These states need no UI work here and fall through to return Unit.
                    SearchViewModel.SearchState.INITIAL,
                    SearchViewModel.SearchState.USER_FOLLOWED_CONTENTS_RESPONSE_RECEIVED,
                    SearchViewModel.SearchState.USER_ADD_CONTENT_RESPONSE_RECEIVED,
                    SearchViewModel.SearchState.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {}
                    else -> {
                        Logger.onUnexpectedState()
                        return null
                    }
                }
            }
        }

        return Unit
    }
}
