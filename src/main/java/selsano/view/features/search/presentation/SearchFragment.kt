/*
 * Search screen where a text field feeds queries to the view model, and each PageState from its
 * uiStateFlow fills a two-column grid or shows an empty-list view. Every edit clears the grid, and
 * non-empty text also goes to SearchEventHandler index 1, so only the next SEARCH state refills
 * the grid. A success with items passes the field text to handler index 2. Tapping an entry in the
 * stored history writes it into the field, and a screen view is logged each time the view is
 * created.
 */
package selsano.view.features.search.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.v_2
import adapters.ItemAdapter
import app.core2.Destination
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSearchBinding
import masterpage.view.SpacingItemDecoration
import app.discover.DiscoverAdapter
import app.discover.ItemCallbacks
import app.search2.SearchClickListener
import app.search2.SearchEventHandler
import contracts.HiltFragment
import javax.inject.Inject
import selsano.view.R
import kotlinx.coroutines.Job
import app.search.ErrorResult
import app.search.SuccessListUiModel

@AndroidEntryPoint
class SearchFragment : HiltFragment<FragmentSearchBinding>(3) {

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2
    var pendingQuery: Job? = null
    private val screenViewModel: SearchViewModel by viewModels()
    /**
     * The lazy is held by the fragment, so one adapter is built on first use and kept across view
     * recreations.
     */
    val searchAdapter = lazy { DiscoverAdapter(ItemCallbacks(SearchEventHandler(this, 0), regex.BinaryLambdaFunction(this, 14))) }
    override fun getViewModel(): SearchViewModel = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            rvSearchItems.run {
                adapter = searchAdapter.value
                val gridLayoutManager =
                    GridLayoutManager(requireContext(), 2).apply {
                        orientation = RecyclerView.VERTICAL
                    }

                // The guard stops a second spacing decoration being added to the same
                // RecyclerView, which would double the gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(3))
                }
                layoutManager = gridLayoutManager
            }
        }

        // Null states are skipped, and only SEARCH events change the views; any other event leaves
        // them as they are.
        collectInViewLifecycle(viewModel.uiStateFlow) { state ->
            (state as PageState?)?.let { pageState ->
                when (pageState.event) {
                    SearchViewModel.SearchState.SEARCH -> {
                        val result = pageState.search
                        // While isNavigated is set, results are not shown: the early return skips
                        // the result handling.
                        if (viewModel.isNavigated) {
                            return@let
                        } else {
                            when (result) {
                                is SuccessListUiModel -> {
                                    // A null or empty list takes the else branch and shows the
                                    // empty view.
                                    if (!result.uiModel.isNullOrEmpty()) {
                                        binding?.llEmptyList?.isVisible = false
                                        binding?.rvSearchItems?.isVisible = true
                                        // A query that found something is remembered.
                                        SearchEventHandler(this, 2).invoke(binding?.csvSearch?.binding?.editText?.text.toString())
                                    } else {
                                        binding?.llEmptyList?.isVisible = true
                                        binding?.rvSearchItems?.isVisible = false
                                    }
                                    // The list is submitted in both branches, so an empty result
                                    // also clears the old items from the grid.
                                    searchAdapter.value.submitItems(result.uiModel.orEmpty())
                                }

                                is ErrorResult -> {

                                    // An error only swaps visibility; the adapter keeps its
                                    // previous items, hidden behind the empty view.
                                    binding?.apply {
                                        llEmptyList.isVisible = true
                                        rvSearchItems.isVisible = false
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }

                    else -> Unit
                }


            }
        }
        binding?.apply {
            // Back and back-to-home buttons
            ivBack.setOnClickListener(SearchClickListener(this@SearchFragment, 0))
            btnBacktoHome.setOnClickListener(SearchClickListener(this@SearchFragment, 1))

            // Stored search history
            val searchHistory = viewModel.searchHistory
            rvHistory.run {
                // Tapping a history entry casts it to String and writes it into the search field.
                adapter = ItemAdapter(searchHistory, { csvSearch.setText(it as String) }, 0)
            }
            // Only the second callback, which runs on text change, does any work; the other two
            // are empty.
            csvSearch.setupInput(
                R.string.search_hint,
                true,
                { },
                { text ->
                    val it = text.toString()
                    if (it.isNotEmpty()) {
                        // Only non-empty text starts a search. Every change, including clearing
                        // the field, still empties the grid, so stale results never stay visible
                        // while typing.
                        SearchEventHandler(this@SearchFragment, 1).invoke(it)
                    }
                    // Clearing the pool drops cached row views along with the items, so no view
                    // bound to an old result is reused.
                    rvSearchItems.recycledViewPool.clear()
                    searchAdapter.value.submitList(arrayListOf<Any>())
                },
                { }
            )
        }

        // This runs on every view creation, so returning to this screen from the back stack logs
        // it again.
        firebaseAnalyticsHelper.logScreenView(Destination.SEARCH.value, null)
    }


}
