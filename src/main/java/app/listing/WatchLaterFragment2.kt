/*
 * Shows one tab of the watch-later screen as a list: it receives that tab's items from the parent
 * fragment as a fragment result and submits them to a WatchLaterAdapter. Its WatchLaterViewModel
 * is scoped to the parent fragment, so sibling tabs share one instance. A row tap asks the view
 * model to update the item, removes the row locally and tells the parent through a fragment
 * result. An icon tap opens the video player for the item's URL.
 */
package app.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.p0_2
import app.dispatch.setupRecycler
import dagger.hilt.android.AndroidEntryPoint
import app.sections.ListFilter
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import selsano.view.features.library.presentation.watchlater.WatchLaterChildFragmentData
import selsano.view.features.library.presentation.watchlater.WatchLaterTabKeys
import selsano.view.features.library.presentation.watchlater.WatchLaterViewModel
import app.binding.FrameListBinding
import features.FeatureCallback
import app.core2.BaseFragment2
import app.videoplayer.VideoPlayerFragmentData

@AndroidEntryPoint
class WatchLaterFragment2 : BaseFragment2<FrameListBinding>(ChildBindingInflater), FeatureCallback {

    private val viewModel: WatchLaterViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Created on first access and kept for the fragment's life, so it outlives each view;
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter by lazy { WatchLaterAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.list?.run {

            adapter = this@WatchLaterFragment2.adapter
            layoutManager = LinearLayoutManager(requireContext())

            setupRecycler()
            // With nested scrolling off, the list does not drive the scrolling of an enclosing
            // nested-scroll parent.
            isNestedScrollingEnabled = false
        }
        // position is null when the arguments or their "data" entry are absent, and it is passed
        // to p0_2.m unchanged.
        val position =
            arguments?.getParcelable<WatchLaterChildFragmentData>(
                "data"
            )?.position
        val tabViewType = p0_2.m(position)
        // The request key and the data key both come from the same tab type, so each tab reacts
        // only to results sent for it.
        val requestKey = WatchLaterTabKeys.getTabName(tabViewType)
        // The parent sends this tab's filtered, sorted list under this tab's key. The listener is
        // removed when this fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle ->
            bundle.getParcelable<WatchLaterChildFragmentData>(WatchLaterTabKeys.getDataKey(tabViewType))?.let { adapter.submitList(it.data) }
        }

    }

    override fun onDestroyView() {
        // Clearing the adapter keeps the adapter, which outlives the view, from staying tied to
        // the destroyed RecyclerView.
        binding?.list?.adapter = null
        super.onDestroyView()
    }

    override fun getViewModel(): ViewModel = viewModel

    override fun onFeatureChanged(item: WatchLaterViewData) {
    }


    override fun onFeatureClicked(item: ImageWithInfoViewData) {
        val itemId = item.id
        // A null actionType ignores the tap; the cast below requires it.b to be a ListFilter.
        item.actionType?.let { it ->
            val filter = it.b as ListFilter
            viewModel.fetchAndUpdateItem(filter, item, WatchLaterFragment2::class.java.simpleName)
            // The row is dropped locally before the parent is told, so it disappears without
            // waiting for a new list.
            adapter.removeItem(itemId)

            val fm = parentFragmentManager

            fm.setFragmentResult("requestKey_deleteItem", Bundle().apply {
                putString("item_id", itemId)
            })

        }
    }

    override fun onFeatureLongClicked(item: ImageWithInfoViewData) {
        // A null or empty URL ignores the tap.
        item.url?.let {
            if (it.isNotEmpty())
                mainActivity.openVideoPlayer(
                    VideoPlayerFragmentData(url = it.orEmpty(), fromPage = "Library")
                )
        }
    }
}
