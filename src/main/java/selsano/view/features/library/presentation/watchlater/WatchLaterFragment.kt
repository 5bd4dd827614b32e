/*
 * Hosts the watch-later screen: a sort dropdown, a tab strip and a pager of child pages, all fed
 * from the view model's saved list. loadSavedItems does the main work. It filters that list by the
 * current tab, sorts it by the current order, updates the empty state and item count, and hands
 * the result to a child fragment as a fragment result. It is called on each page-state emission,
 * on a sort change and when a child sends a delete result. currentTabPosition and currentSortOrder
 * are the shared state those calls read.
 */
package selsano.view.features.library.presentation.watchlater

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.fragment.base.HiltBaseFragment
import app.binding.FragmentWatchLaterBinding
import features.FeatureCallback
import selsano.view.R
import selsano.view.common.components.feature.DropDownData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import app.model2.ResultUiModel
import app.sections.ListFilter

internal class WatchLaterFragment :
    HiltBaseFragment<FragmentWatchLaterBinding>(25), FeatureCallback {

    private val screenViewModel: WatchLaterViewModel by viewModels()
    override fun getViewModel(): WatchLaterViewModel = screenViewModel
    /**
     * Holds the last list loadSavedItems produced for the current tab and order; it is replaced
     * whole on each run.
     */
    @JvmField var sortedItems = listOf<ResultUiModel>()
    /** The list adapter the tab listener re-sorts into; built on first use (ActionRunner kind 24). */
    @JvmField val adapterLazy: Lazy<Any?> = lazy { app.action.ActionRunner(this, 24).invoke() }
    var currentSortOrder = WatchLaterViewModel.SortOrder.NEWEST_TO_OLDEST
    /**
     * Indexes both ContentFilter.entries and ContentTab.entries, which have four entries each, so
     * only 0 to 3 is valid; any other value throws in loadSavedItems.
     */
    var currentTabPosition = 0
    private val watchLaterItems by lazy { viewModel.watchLaterItems }

    /**
     * Switches between the empty-state image and title and the pager with its tabs; a count of
     * zero shows only the empty state.
     */
    private fun updateTabVisibility(itemCount: Int) {
        binding?.apply {
            ivEmptyState.isVisible = itemCount == 0
            tvEmptyStateTitle.isVisible = itemCount == 0

            viewPager.isVisible = itemCount != 0
            tabLayout.isVisible = itemCount != 0
        }
    }

    private fun setActionListeners() {
        // When a child posts requestKey_deleteItem, the whole list reloads; the payload is
        // ignored, and the listener is removed with the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            "requestKey_deleteItem",
            viewLifecycleOwner,
        ) { _, _ ->
            loadSavedItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each entry uses the sort title as both label and value, so the callback maps the chosen
        // text back to a SortOrder; unknown text keeps the current order.
        binding?.sortDropDown?.setItems(
            arrayListOf(
                DropDownData(WatchLaterViewModel.SortOrder.NEWEST_TO_OLDEST.title, WatchLaterViewModel.SortOrder.NEWEST_TO_OLDEST.title),
                DropDownData(WatchLaterViewModel.SortOrder.OLDEST_TO_NEWEST.title, WatchLaterViewModel.SortOrder.OLDEST_TO_NEWEST.title),
            ),
        ) { selectedItem, _, _ ->
            // Handle dropdown selection change
            // Update sort order and re-sort the data
            val selectedSortOrder = when (selectedItem) {
                WatchLaterViewModel.SortOrder.NEWEST_TO_OLDEST.title -> WatchLaterViewModel.SortOrder.NEWEST_TO_OLDEST
                WatchLaterViewModel.SortOrder.OLDEST_TO_NEWEST.title -> WatchLaterViewModel.SortOrder.OLDEST_TO_NEWEST
                else -> currentSortOrder
            }

            // Reloads only on a real change, so picking the same order again does no work.
            if (selectedSortOrder != currentSortOrder) {
                currentSortOrder = selectedSortOrder
                loadSavedItems()
            }
        }
        binding?.sortButton?.setOnClickListener {
            binding?.sortDropDown?.performClick()
        }

        observeState()
        setUpTabViewPager()
        setActionListeners()
    }

    private fun setUpTabViewPager() {
        binding?.let { it ->
            val tabLayout = it.tabLayout
            val viewPager = it.viewPager

            // The adapter gets a copy of the saved list taken at setup time.
            val watchLaterList = viewModel.filterState.getContent(ListFilter.SAVED).objects.toList()
            val pagerAdapter = WatchLaterPagerAdapter(childFragmentManager, viewLifecycleOwner, watchLaterList)

            viewPager.apply {
                // Keeps one neighbouring page alive and disables swiping, so pages change only
                // through the tab strip.
                offscreenPageLimit = 1
                isUserInputEnabled = false
                this.adapter = pagerAdapter
            }

            // Tab titles follow ContentTab declaration order, which is also the index that
            // loadSavedItems uses.
            val tabs = WatchLaterViewModel.ContentTab.entries.map { getString(it.titleResId) }

            tabLayout.setViewPager(viewPager, tabs.toList())
            tabLayout.setOnTabSelectListener(WatchLaterPageListener(this))
        }
    }

    fun loadSavedItems() {
        val data = viewModel.filterState.getContent(ListFilter.SAVED).objects.filterIsInstance<ResultUiModel>()
        val filteredContent = viewModel.filterItemsByCategory(data, WatchLaterViewModel.ContentFilter.entries[currentTabPosition])
        sortedItems = viewModel.sortItems(filteredContent, currentSortOrder)

        // Emptiness is judged on the whole saved list, not the current tab. Example: with 10 saved
        // items and tab 1 (EPISODES) matching 3, the pager stays visible because 10 is not zero,
        // and the count text shows 3.
        updateTabVisibility(data.size)
        binding?.itemCountText?.text = getString(R.string.item_count_text, filteredContent.size)

        // The payload is sent under keys derived from the current tab index, so it is addressed to
        // the page for that tab only.
        val fragmentBundle = Bundle().apply {
            putParcelable(
                WatchLaterTabKeys.getDataKey(currentTabPosition),
                WatchLaterChildFragmentData(
                    data = sortedItems,
                    categoryType = WatchLaterViewModel.ContentTab.entries[currentTabPosition],
                    position = currentTabPosition,
                ),
            )
        }
        val fragmentKey = WatchLaterTabKeys.getTabName(currentTabPosition)

        childFragmentManager.setFragmentResult(
            fragmentKey,
            fragmentBundle,
        )
    }

    override fun onFeatureClicked(feature: ImageWithInfoViewData) {}

    override fun onFeatureLongClicked(feature: ImageWithInfoViewData) {}

    override fun onFeatureChanged(feature: WatchLaterViewData) {}

    private fun observeState() {
        // Each emitted pageState triggers a reload; the status itself is not inspected.
        collectInViewLifecycle(viewModel.pageState) { loadSavedItems() }
    }
}
