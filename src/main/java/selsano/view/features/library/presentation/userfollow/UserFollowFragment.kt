/*
 * Shows the user's followed content as a tabbed pager, with an empty state when nothing applies.
 * Each page-state emission from the view model, and each "requestKey_deleteItem" result from a
 * child fragment, runs loadFollows. loadFollows re-reads the FOLLOWS content, splits it into
 * current and archived lists stored on the view model, and toggles the empty state. It then pushes
 * both lists to the selected tab as a fragment result keyed by that tab's enum name. Tab changes
 * push the same lists to the newly chosen tab.
 */
package selsano.view.features.library.presentation.userfollow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.fragment.base.HiltBaseFragment
import app.binding.FragmentUserFollowBinding
import features.FeatureCallback
import selsano.view.common.components.core.SlidingTabLayout
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import app.model2.ResultUiModel
import app.sections.ListFilter

class UserFollowFragment : HiltBaseFragment<FragmentUserFollowBinding>(22),
    FeatureCallback {
    private val screenViewModel: UserFollowViewModel by viewModels()
    override fun getViewModel(): UserFollowViewModel = screenViewModel

    /**
     * Latest follow list read from the filter state; each loadFollows call replaces it.
     */
    private var followItems: List<ResultUiModel> = emptyList()
    /**
     * Tab index reused whenever loadFollows resends data, so it must stay a valid index into
     * TabType.entries.
     */
    @JvmField var selectedPosition = 0

    override fun onFeatureClicked(item: ImageWithInfoViewData) {}
    override fun onFeatureLongClicked(item: ImageWithInfoViewData) {}
    override fun onFeatureChanged(item: WatchLaterViewData) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ivBack.setOnClickListener { findNavController().navigateUp() }
        }
        // Collection starts before the pager exists; results sent earlier are kept by the fragment
        // manager, only the last one per key, until a listener registers.
        collectInViewLifecycle(viewModel.uiState) { loadFollows() }
        setupViewPagerAdapter()
        setupTabListener()
        setupCallbackFragmentResult()
    }

    /**
     * Empty state appears only when both lists are empty; sizes 0 and 3, for example, keep the
     * tabs visible and the image hidden.
     */
    fun updateEmptyState(currentSize: Int, archivedSize: Int) {
        val currentEmpty = currentSize == 0
        val archivedEmpty = archivedSize == 0
        binding?.apply {
            emptyStateImage.visibility = if (currentEmpty.and(archivedEmpty)) View.VISIBLE else View.GONE
            tvEmptyStateInfo1.visibility = if (currentEmpty.and(archivedEmpty)) View.VISIBLE else View.GONE
            tabLayout.visibility = if (currentEmpty.and(archivedEmpty)) View.GONE else View.VISIBLE
        }
    }

    private fun setupViewPagerAdapter() {
        val adapter =
            UserFollowPagerAdapter(childFragmentManager, viewLifecycleOwner, viewModel.currentItems, viewModel.archivedItems)
        binding?.apply {
            with(viewPager) {
                // Swiping is off, so pages change only through the tab layout, and one
                // neighbouring page is kept alive.
                offscreenPageLimit = 1
                isUserInputEnabled = false
                this.adapter = adapter
            }
            // Titles follow TabType declaration order, the same order sendTabData uses to turn a
            // position into a tab type.
            val tabTitles = UserFollowViewModel.TabType.entries.map { getString(it.titleResId) }
            tabLayout.setViewPager(viewPager, tabTitles.toList())
        }
    }

    private fun setupTabListener() {
        val listener = object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectedPosition = position
                sendTabData(position, viewModel.currentItems, viewModel.archivedItems)
            }

            override fun onTabReselect(position: Int) {}
        }
        binding?.tabLayout?.setOnTabSelectListener(UserFollowPageListener(this))
    }

    fun loadFollows() {
        // Only ResultUiModel entries survive; other object types in the FOLLOWS content are
        // dropped.
        followItems = viewModel.filterState.getContent(ListFilter.FOLLOWS).objects.filterIsInstance<ResultUiModel>()
        // An item whose ancestors include both the archived and the current titles lands in both
        // lists, and one with neither lands in none.
        viewModel.archivedItems = UserFollowViewModel.filterByType(
            followItems, UserFollowViewModel.FilterType.ARCHIVED
        )
        viewModel.currentItems = UserFollowViewModel.filterByType(
            followItems, UserFollowViewModel.FilterType.CURRENT
        )
        updateEmptyState(viewModel.currentItems.size, viewModel.archivedItems.size)
        // Resends to the last selected tab so it picks up the refreshed lists.
        sendTabData(selectedPosition, viewModel.currentItems, viewModel.archivedItems)
    }

    fun sendTabData(
        position: Int,
        currentData: List<ResultUiModel>,
        archivedData: List<ResultUiModel>
    ) {
        // A position outside TabType.entries throws; position 2, for example, resolves to SHOWS
        // and sends under request key "SHOWS".
        val tabType = UserFollowViewModel.TabType.entries[position]
        val requestKey = tabType.name
        val bundle = Bundle()
        // Both lists go to every tab regardless of its type, and the child must read them under
        // the same getTabKey value.
        bundle.putParcelable(
            UserFollowTabKeys.getTabKey(position),
            UserFollowChildFragmentData(
                currentData = currentData,
                archivedData = archivedData,
                categoryType = tabType,
                position = position
            )
        )
        childFragmentManager.setFragmentResult(requestKey, bundle)
    }

    private fun setupCallbackFragmentResult() {
        // The result bundle is ignored; any result under this key triggers a full reload, and
        // registration ends with the view lifecycle.
        val listener = FragmentResultListener { _, _ -> loadFollows() }
        childFragmentManager.setFragmentResultListener(
            "requestKey_deleteItem", viewLifecycleOwner, listener
        )
    }

}
