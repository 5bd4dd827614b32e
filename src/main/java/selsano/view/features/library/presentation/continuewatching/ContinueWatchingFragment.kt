/*
 * Hosts the continue-watching screen: a pager of tab pages, a sort dropdown and an item counter,
 * all fed from the view model's REMAINING list. Picking a sort calls sendResultToChild, which
 * filters that list by the selected tab, sorts it and posts it to the page keyed for that tab.
 * Pages report swiped-away items back as a fragment result, which the view model turns into an
 * update.
 */
package selsano.view.features.library.presentation.continuewatching

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import features.FeatureCallback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ContinueWatchingBinding
import app.sections.ListFilter
import app.ui.events.ClickListener
import selsano.view.R
import selsano.view.common.components.feature.DropDownData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel.ContinueWatchingFilter
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel.ContinueWatchingSort
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel.ContinueWatchingTab
import app.fragment.base.HiltBaseFragment

@AndroidEntryPoint
class ContinueWatchingFragment :
    HiltBaseFragment<ContinueWatchingBinding>(18),
    FeatureCallback {

    /**
     * Index shared by ContinueWatchingFilter.entries, ContinueWatchingTab.entries and the
     * ContinueWatchingKeys lookups, so it must be valid in all of them.
     */
    @JvmField var selectedTab = 0
    @JvmField var sortOrder = ContinueWatchingSort.NEWEST_TO_OLDEST
    private val screenViewModel: ContinueWatchingViewModel by viewModels()
    override fun getViewModel(): ContinueWatchingViewModel = screenViewModel
    /**
     * The list last sent to a page, after filtering, sorting and dropping nulls.
     */
    @JvmField var items = listOf<Any>()
    /** The list adapter the tab listener re-sorts into; built on first use (ActionRunner kind 15). */
    @JvmField val adapterLazy: Lazy<Any?> = lazy { app.action.ActionRunner(this, 15).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option uses its title as both its id and its label; the picked position indexes
        // ContinueWatchingSort.entries, so this order has to follow that enum's declaration order.
        binding?.sortByGroup?.setItems(
            listOf(
                DropDownData(ContinueWatchingSort.NEWEST_TO_OLDEST.title, ContinueWatchingSort.NEWEST_TO_OLDEST.title),
                DropDownData(ContinueWatchingSort.OLDEST_TO_NEWEST.title, ContinueWatchingSort.OLDEST_TO_NEWEST.title),
            ),
        ) { _, _, position ->
            sortOrder = ContinueWatchingSort.entries[position as Int]
            sendResultToChild()
        }
        binding?.backButton?.setOnClickListener(ClickListener(this, 2))

        collectInViewLifecycle(viewModel.uiStateFlow) {
            // A new coroutine starts on every emission; later emissions do not cancel earlier
            // ones, and all of them end with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch(block = ContinueWatchingSetupCoroutine(this@ContinueWatchingFragment, null) as suspend CoroutineScope.() -> Unit)
        }

        // Receives a copy of REMAINING taken now; later data reaches the pages through
        // sendResultToChild.
        val adapter = ContinueWatchingPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner,
            viewModel.filterState.getContent(ListFilter.REMAINING).objects.toList(),
        )
        binding?.apply {
            val slidingTabLayout = tabContainer
            val viewPager = pager
            viewPager.apply {
                // Keeps one page on each side of the current one alive; with swiping turned off,
                // the page changes only through the tab layout.
                offscreenPageLimit = 1
                isUserInputEnabled = false
                this.adapter = adapter
            }
            // Titles follow ContinueWatchingTab declaration order, the same order that selectedTab
            // indexes.
            val tabTitles = ContinueWatchingTab.entries.map { getString(it.titleResId) }
            slidingTabLayout.setViewPager(
                viewPager,
                tabTitles.toList(),
            )
            slidingTabLayout.setOnTabSelectListener(ContinueWatchingTabListener(this@ContinueWatchingFragment))
        }

        // A page reports the id of the item swiped away; it is removed from the REMAINING list
        // through the view model, whose result reloads the pages.
        childFragmentManager.setFragmentResultListener(
            "requestKey_deleteItem",
            viewLifecycleOwner,
        ) { _, bundle ->
            bundle.getString("item_id")?.let {
                // A bundle without item_id is ignored.
                viewModel.fetchAndUpdate(ListFilter.REMAINING, it, ContinueWatchingFragment::class.java.simpleName)
            }
        }
    }

    fun sendResultToChild() {
        val data = viewModel.filterState.getContent(ListFilter.REMAINING).objects.toList()
        val filteredData =
            ContinueWatchingViewModel.filterByType(data, ContinueWatchingFilter.entries[selectedTab])
        items = ContinueWatchingViewModel.sortItems(filteredData, sortOrder).filterNotNull()
        // Example: with five REMAINING items, two of them matching the tab, visibility is decided
        // from five while the counter shows two.
        updateTabVisibility(data.size)
        binding?.itemCount?.text =
            resources.getString(R.string.item_count_text, filteredData.size)
        // Keyed per tab, so only that tab's page receives the list; the Fragment Result API holds
        // a result until a listener for its key is registered, and a newer result for the same key
        // replaces it.
        childFragmentManager.setFragmentResult(
            ContinueWatchingKeys.tabNameFor(selectedTab),
            Bundle().apply {
                putParcelable(
                    ContinueWatchingKeys.argumentKeyFor(selectedTab),
                    ContinueWatchingChildFragmentData(items, ContinueWatchingTab.entries[selectedTab], selectedTab),
                )
            },
        )
    }

    // Shows the empty state and hides the tabs when there are no items
    @JvmName("updateTabVisibility")
    internal fun updateTabVisibility(itemCount: Int) {
        // Zero is the only count that hides the tabs and filter row and shows the placeholders.
        val isEmpty = itemCount == 0
        binding?.apply {
            emptyPlaceHolder.visibility =
                if (isEmpty) View.VISIBLE else View.GONE
            emptyPlaceholder.visibility = if (isEmpty) View.VISIBLE else View.GONE
            tabContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
            filterByLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun onFeatureClicked(featureItemData: ImageWithInfoViewData) {
    }

    override fun onFeatureLongClicked(featureItemData: ImageWithInfoViewData) {
    }

    override fun onFeatureChanged(featureItemData: WatchLaterViewData) {
    }
}
