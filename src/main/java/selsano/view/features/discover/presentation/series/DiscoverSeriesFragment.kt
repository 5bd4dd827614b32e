package selsano.view.features.discover.presentation.series

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.v_2
import app.fragment.base.AdapterSpanSizeLookup
import app.fragment.base.HiltBaseFragment
import app.core2.Destination
import dagger.hilt.android.AndroidEntryPoint
import databinding.DiscoverSeriesBinding
import app.discover.DiscoverAdapter
import javax.inject.Inject
import selsano.view.common.components.feature.ItemSpacingDecoration
import selsano.view.features.discover.presentation.DiscoverViewModel
import kotlinx.coroutines.launch
import model.ActionState
import app.content.ListType
import app.search.EmptyCommand
import state.ErrorState
import app.search.SuccessUiModel
import state.UiState

@AndroidEntryPoint
class DiscoverSeriesFragment : HiltBaseFragment<DiscoverSeriesBinding>(2) {

    @Inject lateinit var firebaseAnalyticsHelper: v_2

    // Shared with the other discover tabs through the parent fragment
    private val screenViewModel: DiscoverViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override fun getViewModel(): DiscoverViewModel = screenViewModel
    private val adapter by lazy { DiscoverAdapter() }
    /**
     * Both flags start false and are reset in onViewCreated. Items are submitted only once both
     * are true, and they stay true until the view is recreated, so later results are submitted
     * straight away.
     */
    private var latestLoaded = false
    private var archiveLoaded = false
    /**
     * Set by any emission of filterChanged and cleared on every resume. While it is set, each
     * submitted list scrolls the grid back to the first item.
     */
    private var scrollToTopPending = false

    /**
     * Handles one seriesList emission. The ActionState says whether the result belongs to the
     * latest list or the archive list.
     */
    fun handleCommand(command: UiState, value: ActionState) {
        when (command) {
            is ErrorState -> showErrors(command.error)
            EmptyCommand -> Unit
            is SuccessUiModel<*> -> {
                when (value) {
                    ActionState.LATEST -> latestLoaded = true
                    ActionState.ARCHIVE -> archiveLoaded = true
                }
                // Items are shown only once both the latest and the archive lists have arrived
                if (latestLoaded && archiveLoaded) {
                    // A null uiModel leaves the adapter and the loading flag unchanged.
                    command.uiModel?.let {
                        adapter.submitItems(it)
                        viewModel.loading.value = false
                        if (scrollToTopPending) {
                            binding?.recyclerView?.scrollToPosition(0)
                        }
                    }
                }
                // Runs on every success, including while items are still held back.
                viewModel.setEmptyState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setContentType(ListType.SERIES)
        binding?.apply {
            // Only a non-empty seriesSort is restored. A key that is missing from sortFlow gives a
            // blank title and leaves the selection unchanged.
            if (viewModel.seriesSort.isNotEmpty()) {
                sortDropDown.setTitle(viewModel.sortFlow.find { it.key == viewModel.seriesSort }?.value ?: "")
                val selectedItemIndex = viewModel.sortFlow.indexOfFirst { it.key == viewModel.seriesSort }
                if (selectedItemIndex != -1) {
                    sortDropDown.setSelectedItem(selectedItemIndex)
                }
            }
            orderDropDown.apply {
                viewModel.genreId?.let {
                    setTitle(it)
                }
                viewModel.sortOrder?.let {
                    setSelectedItem(it)
                }
            }
        }
        // Cleared here so that a list arriving after a resume does not jump to the top unless the
        // filter changes again.
        scrollToTopPending = false

        firebaseAnalyticsHelper.logScreenView(
            Destination.DISCOVER_EPISODE.value,
            null
        )
    }

    fun loadData() {
        // Refresh needs both checks to pass. With sortOptions SERIES it runs only if
        // programsInitialized is false, and with PROGRAMS only if seriesInitialized is false.
        if (!viewModel.programsInitialized || viewModel.sortOptions != ListType.SERIES) {
            if (!viewModel.seriesInitialized || viewModel.sortOptions != ListType.PROGRAMS) {
                viewModel.refresh(true)
                // Shows the loading view at once instead of waiting for the loading LiveData.
                binding?.loadingView?.visibility = View.VISIBLE
                binding?.contentView?.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared with the other tabs, so the content type is set again here and
        // on every resume.
        viewModel.setContentType(ListType.SERIES)
        viewModel.screenName = "DiscoverSeriesFragment"
        if (viewModel.guestMode) {
            viewModel.refresh(false)
        } else {
            viewModel.loadPrograms(viewModel.screenName, true)
        }
        // Reset before observing so that a new view waits for both lists again.
        latestLoaded = false
        archiveLoaded = false
        observe(viewModel.seriesList) {
            handleCommand(it.first, it.second)
        }
        binding?.apply {
            refreshLayout.setOnRefreshListener {
                // The swipe spinner is dropped at once, and loadData shows loadingView instead.
                refreshLayout.isRefreshing = false
                loadData()
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls count. Once the bottom is reached, every further
                    // downward scroll event requests the next page.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        viewModel.loadNextPageSeries(viewModel.screenName)
                    }
                }
            })
        }

        binding?.apply {
            viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
                contentView.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }

        binding?.apply {
            orderDropDown.setOnClickListener {
                sortDropDown.collapse()
            }
            sortDropDown.setOnClickListener {
                orderDropDown.collapse()
            }
        }

        binding?.sortDropDown?.setItems(viewModel.sortFlow) {
            viewModel.seriesSort = it.key
            // A new sort loads through loadNextPageSeries, not through refresh.
            viewModel.loadNextPageSeries(viewModel.screenName)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterChanged.collect {
                scrollToTopPending = true
            }
        }
        binding?.apply {
            recyclerView.adapter = adapter
            val gridLayoutManager = GridLayoutManager(recyclerView.context, 2)
            gridLayoutManager.spanSizeLookup = AdapterSpanSizeLookup(recyclerView, 1)
            recyclerView.layoutManager = gridLayoutManager
            // Decorations add up, so spacing is added only when none is present.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    ItemSpacingDecoration(recyclerView.context)
                )
            }
        }
    }
}
