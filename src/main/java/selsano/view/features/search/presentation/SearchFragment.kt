package selsano.view.features.search.presentation

import android.os.Bundle
import android.view.View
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
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Lazy creation gives one adapter per fragment instance, so it is reused when the view is
     * recreated.
     */
    private val searchAdapter by lazy { DiscoverAdapter { discoverModel -> itemClick(discoverModel) } }
    override fun getViewModel(): SearchViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            searchList.run {
                adapter = searchAdapter
                val gridLayoutManager =
                    GridLayoutManager(requireContext(), 2).apply {
                        orientation = RecyclerView.VERTICAL
                    }

                // The guard stops a second spacing decoration from being added when the list
                // already has one, which would double the gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(context, 3))
                }
                layoutManager = gridLayoutManager
            }
        }

        collectFlow(viewModel.uiStateFlow) { state ->
            state?.let { pageState ->
                when (pageState.event) {
                    SearchViewModel.SearchState.SEARCH -> {
                        val result = pageState.search
                        // While isNavigated is set, results are not shown. The adapter leaves
                        // template mode, history shows a shimmer, and the early return skips the
                        // result handling.
                        if (viewModel.isNavigated) {
                            searchAdapter.setTemplate(false)
                            binding?.historyContainer?.showShimmerView()
                            return@collectFlow
                        } else {
                            when (result) {
                                is SuccessListUiModel -> {
                                    // An empty success shows the no-result container instead of an
                                    // empty grid.
                                    if (result.data.isNotEmpty()) {
                                        binding?.resultContainer?.gone()
                                        binding?.searchList?.visible()
                                    } else {
                                        binding?.resultContainer?.visible()
                                        binding?.searchList?.gone()
                                    }
                                    searchAdapter.setTemplate(false)
                                    searchAdapter.submitList(result.data, binding?.historyContainer)
                                }

                                is ErrorResult -> {

                                    // Errors use the same no-result container as an empty success.
                                    searchAdapter.setTemplate(false)
                                    binding?.apply {
                                        resultContainer.visible()
                                        searchList.gone()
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
            // Back and clear buttons
            backButton.setOnClickListener { actualBackHandle() }
            clearSearchText.setOnClickListener { binding?.searchInput?.clear() }

            // Stored content types
            val storedContentTypes = viewModel.storedContentTypes
            history.run {
                adapter = ItemAdapter(storedContentTypes, { onContentTypeClick(it) }, 0)
            }
            searchInput.init(
                R.string.search_hint,
                autoFocus = true,
                textChangedCallback = {
                    if (it.isNotEmpty()) {
                        // Only non-empty text starts a search. Every change, including clearing
                        // the field, still empties the grid and switches it to template mode, so
                        // stale results never stay visible while typing.
                        this@SearchFragment.searchDebounce(it)
                    }
                    searchList.recycledViewPool.clear()
                    searchAdapter.setTemplate(true)
                    searchAdapter.submitList(arrayListOf())
                },
                imeEventCallBack = { binding?.searchInput?.disableFocus() },
                focusCallback = { onFocusSearcHeader() }
            )
        }

        // The search screen is logged every time the view is created.
        firebaseAnalyticsHelper.logScreenView(Destination.SEARCH.value, null)
    }


}
