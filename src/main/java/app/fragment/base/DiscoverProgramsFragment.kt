/*
 * Shows the programs tab of the discover screen as a two-column grid, driven by the parent
 * screen's DiscoverViewModel. On view creation it selects the programs category and subscribes to
 * the view model's state through a DiscoverStateObserver. It then wires pull-to-refresh, endless
 * scrolling and the sort dropdown before loading or reloading content. Results for the latest and
 * archive lists come back through handleCommand. That method holds the list until both have
 * succeeded, then submits items, clears loading flags and performs any scroll to top a refresh
 * asked for. onResume reapplies the stored sort choice and logs a screen view.
 */
package app.fragment.base

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.v_2
import app.content.ListType
import app.content.SearchCategory
import app.core2.Destination
import app.discover.DiscoverAdapter
import app.discover.ItemCallbacks
import app.search.EmptyCommand
import app.search.ErrorState
import app.search.SuccessUiModel
import app.search.UiCommand
import regex.BinaryLambdaFunction
import javax.inject.Inject
import selsano.view.common.components.feature.ItemSpacingDecoration
import selsano.view.databinding.FragmentDiscoverProgramsBinding
import selsano.view.features.discover.presentation.DiscoverViewModel

class DiscoverProgramsFragment() : HiltBaseFragment<FragmentDiscoverProgramsBinding>(0){
    // Shares the view model of the hosting discover screen.
    private val screenViewModel: DiscoverViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override fun getViewModel(): DiscoverViewModel = screenViewModel

    /**
     * Built on first use and reused after that; item clicks go to a kind-1 DiscoverStateObserver.
     */
    val adapter = lazy {
        DiscoverAdapter(ItemCallbacks(DiscoverStateObserver(this, 1), BinaryLambdaFunction(this, 6)))
    }
    @Inject
    lateinit var firebaseAnalyticsHelper: v_2
    /**
     * Set once the latest list has succeeded; together with archiveLoaded it gates submission in
     * handleCommand.
     */
    private var latestLoaded = false
    private var archiveLoaded = false
    /**
     * Set by pull-to-refresh so the next shown list scrolls to position 0; cleared after that
     * scroll or on resume.
     */
    private var pendingScrollToTop = false

    override fun onResume() {
        super.onResume()
        viewModel.setContentType(SearchCategory.PROGRAMS)
        binding?.apply {
            this.ddvSorting.apply {
                // With no stored sort key the dropdown keeps its current title; an unknown key
                // gives an empty title and no selected item.
                if (viewModel.programsSort.isNotEmpty()) {
                    val title = viewModel.sortOptions.find { it.key == viewModel.programsSort }?.value ?: ""
                    setTitle(title)
                    val selectedIndex = viewModel.sortOptions.indexOfFirst { it.key == viewModel.programsSort }
                    if (selectedIndex != -1) {
                        setSelectedItem(selectedIndex)
                    }
                }
            }
        }
        // Drops a scroll request from a refresh started before the pause, so coming back to the
        // screen does not jump to the top.
        pendingScrollToTop = false
        val screenName = Destination.DISCOVER_PROGRAM.value
        firebaseAnalyticsHelper.logScreenView(screenName, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setContentType(SearchCategory.PROGRAMS)
        viewModel.screenName = DiscoverProgramsFragment::class.java.simpleName
        // State updates arrive as PageState values at a kind-0 observer, which routes the list
        // results back into handleCommand.
        collectInViewLifecycle(viewModel.stateFlow, DiscoverStateObserver(this, 0))
        binding?.apply {
            viewModel.programsLoading.observe(viewLifecycleOwner) { isLoading ->
                llProgress.isVisible = isLoading
            }
        }
        binding?.apply {
            swpRefresh.setOnRefreshListener {
                // Resets the state before refreshing and marks that the refreshed list should
                // scroll to the top once it is shown.
                viewModel.setEmptyState()
                pendingScrollToTop = true
                viewModel.refreshContent(viewModel.screenName, true)
            }
            rvDiscover.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager.getItemCount()

                    // With 20 items, for example, the check passes once position 19 is visible.
                    if (lastVisibleItemPosition >= totalItemCount - 1) {
                        // Only downward scrolls count: with the last item shown, each one requests
                        // the next page.
                        if (dy > 0) {
                            viewModel.viewMoreProgram()
                        }
                    }
                }
            })
        }

        binding?.apply {
            ddvSorting.setOnClickListener { ddvSorting.popupWindow?.showAsDropDown(ddvSorting.binding.rootView) }
        }

        binding?.apply {
            ddvSorting.setItems(viewModel.sortOptions, viewModel::onProgramsSortSelected)
        }
        // Content already loaded in the shared view model is reloaded; otherwise the first load
        // starts under this screen name.
        val vm = viewModel
        if (vm.isContentLoaded) {
            vm.reloadContent()
        } else {
            vm.loadContent(vm.screenName, true)
        }

        binding?.apply {
            rvDiscover.apply {
                adapter = this@DiscoverProgramsFragment.adapter.value
                layoutManager = GridLayoutManager(context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 0 takes one of the two spans, so two such items share a
                            // row; every other type spans the full width.
                            return if (adapter?.getItemViewType(position) == 0) 1 else 2
                        }
                    }
                }
                // Adds the spacing only when the list has no decoration yet, so it does not stack.
                if (itemDecorationCount == 0) {
                    addItemDecoration(ItemSpacingDecoration(context))
                }
            }
        }
    }

    // The list is shown only once both the latest and the archive programs have arrived.
    fun handleCommand(command: UiCommand, listType: ListType) {
        when (command) {
            is ErrorState -> handleEvent(command.error)
            EmptyCommand -> {}
            is SuccessUiModel -> {
                when (listType) {
                    ListType.LATEST -> latestLoaded = true
                    ListType.ARCHIVE -> archiveLoaded = true
                    else -> throw NoWhenBranchMatchedException()
                }

                // Both flags are only ever set to true here, so once both lists have arrived, each
                // later success submits its own items.
                if (latestLoaded && archiveLoaded) {
                    command.uiModel?.let { items ->
                        adapter.value.submitItems(items)

                        val vm = viewModel
                        vm.seriesLoading.value = false
                        vm.programsLoading.value = false

                        if (pendingScrollToTop) {
                            pendingScrollToTop = false
                            binding?.rvDiscover?.smoothScrollToPosition(0)
                        }
                    }
                }
                // Runs after every success, whether or not the items were shown.
                viewModel.setEmptyState()
            }
        }
    }
}
