/*
 * Shows one tab of the user follow screen as two horizontal lists, current and archived, backed by
 * a UserFollowViewModel that is owned by the parent fragment. Clicking a feature that has an
 * action type asks the view model to fetch and update the item, drops the item from both lists by
 * id, and tells the parent through a fragment result. A long click opens series detail. When the
 * view is created, the lists get their adapters and the fragment registers a result listener keyed
 * by its tab name, which it finds from the position in its arguments.
 */
package app.userfollow.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentUserFollowChildBinding
import app.core2.BaseFragment2
import app.dispatch.RecyclerViewSetup
import app.series.SeriesDetailFragmentData
import com.google.android.exoplayer2.h0_2
import dagger.hilt.android.AndroidEntryPoint
import features.FeatureCallback
import selsano.view.R
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import selsano.view.features.library.presentation.userfollow.UserFollowChildFragmentData
import selsano.view.features.library.presentation.userfollow.UserFollowViewModel
import selsano.view.utils.extensions.DrawableExtensions
import masterpage.view.SpacingItemDecoration

@AndroidEntryPoint
class UserFollowFragment2 : BaseFragment2<FragmentUserFollowChildBinding>(
    UserFollowChildBindingInflater
), FeatureCallback {

    /**
     * Scoped to the parent fragment, so every child that asks the same way shares one instance and
     * its item lists.
     */
    private val viewModel: UserFollowViewModel by viewModels(ownerProducer = { requireParentFragment() })


    /**
     * Each adapter is built on first access and then kept for the fragment's lifetime, across view
     * recreation.
     */
    internal val currentAdapter by lazy { AdapterProvider(this, 0)() }
    internal val archiveAdapter by lazy { AdapterProvider(this, 1)() }

    override fun onFeatureClicked(item: ImageWithInfoViewData) {
        val videoId = item.id
        val actionType = item.actionType

        if (actionType != null) {
            viewModel.fetchAndUpdateItem(
                actionType.b,
                item,
                UserFollowFragment2::class.java.simpleName
            )

            // Filtering removes every entry with the clicked id; for example, ids a, b, a become
            // b, while an id that is not in the list leaves it unchanged.
            val currentList = currentAdapter.getCurrentList().filter { it.id != videoId }
            currentAdapter.submitList(currentList)

            val archiveList = archiveAdapter.getCurrentList().filter { it.id != videoId }
            archiveAdapter.submitList(archiveList)

            // The parent receives the removed id under key requestKey_deleteItem with the extra
            // item_id.
            parentFragmentManager.setFragmentResult(
                "requestKey_deleteItem",
                Bundle().apply { putString("item_id", videoId) }
            )
        }
        // Runs whether or not the click had an action type.
        updateEmptyState()
    }

    override fun onFeatureLongClicked(item: ImageWithInfoViewData) {
        // The item's url string serves as the id handed to series detail.
        val id = item.url.toString()
         val args = SeriesDetailFragmentData(
             id, false
         )
        DrawableExtensions.findNavController(this).navigate(
            R.id.action_userFollowFragment_to_seriesDetailFragment,
            Bundle().apply {
                putParcelable("data", args)
            },
            null
        )
    }

    override fun onFeatureChanged(item: WatchLaterViewData) {
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.let { binding ->
            with(binding.rvCurrent) {
                adapter = currentAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                RecyclerViewSetup.configure(this)
                addItemDecoration(SpacingItemDecoration(context,5))
            }

            with(binding.rvArchive) {
                adapter = archiveAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                RecyclerViewSetup.configure(this)
                addItemDecoration(SpacingItemDecoration(context,5))
            }
        }
        updateEmptyState()
        val data = arguments?.getParcelable<UserFollowChildFragmentData>("data")
        val position = data?.position
        // Without a position in the arguments, no listener is registered; the position indexes
        // TabType.entries, so a value outside that range throws.
        position?.let { data ->
            parentFragmentManager.setFragmentResultListener(
                UserFollowViewModel.TabType.entries[data].name,
                this,
                h0_2(data, this, 3)
            )
        }
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so detaching them here keeps them from
        // holding on to the destroyed RecyclerViews.
        binding?.let { binding ->
            binding.rvCurrent.adapter = null
            binding.rvArchive.adapter = null
        }
        super.onDestroyView()
    }

    // Hides the archive title when both lists are empty.
    internal fun updateEmptyState() {
        // Reads the view model's lists, not the adapters' lists, so the title follows the view
        // model's state.
        val isCurrentEmpty = viewModel.currentItems.isEmpty()
        val isArchiveEmpty = viewModel.archivedItems.isEmpty()

        val allEmpty = isCurrentEmpty && isArchiveEmpty
        binding?.apply {
            tvArchive.isVisible = !allEmpty
        }
    }
}
