/*
 * Shows one continue-watching tab as a list inside a parent fragment, sharing the parent's
 * ContinueWatchingViewModel. onViewCreated wires the lazily built adapter into the bound
 * RecyclerView, attaches swipe-to-delete handling, and, when the arguments carry a tab position,
 * listens on the parent fragment manager for results under that tab's key. Changing a watch-later
 * item opens the video player for its url, or shows a message when no url is set. Clicking and
 * long clicking do nothing.
 */
package app.continuewatching

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FrameRecyclerBinding
import app.core2.BaseFragment2
import app.videoplayer.VideoPlayerFragmentData
import dagger.hilt.android.AndroidEntryPoint
import features.FeatureCallback
import features.SwipeToDeleteCallback
import regex.BinaryLambdaFunction
import selsano.view.R
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingChildFragmentData
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingKeys
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel

@AndroidEntryPoint
class ContinueWatchingFragment2 : BaseFragment2<FrameRecyclerBinding>(ContinueWatchingChildBindingFactory), FeatureCallback {

    /**
     * Scoped to the parent fragment, so every tab and the parent share one view model instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    val vm: ContinueWatchingViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun getViewModel() = vm

    /**
     * Built on first access in onViewCreated; the adapter receives this fragment.
     */
    val adapterLazy: Lazy<ContinueWatchingAdapter> = lazy {
        ContinueWatchingAdapter(this)
    }

    override fun onFeatureClicked(item: ImageWithInfoViewData) {
    }

    override fun onFeatureLongClicked(item: ImageWithInfoViewData) {
    }

    override fun onFeatureChanged(item: WatchLaterViewData) {
        val url = item.url
        if (!url.isNullOrEmpty()) {
            requireMainActivity().openVideoPlayer(VideoPlayerFragmentData(url = url, duration = item.duration, fromPage = "Library"))
            return
        }
        com.google.android.material.datepicker.e_2.z(requireContext(), "Content url not found!")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter by adapterLazy
        binding?.let {
            it.list.adapter = adapter
            it.list.layoutManager = LinearLayoutManager(requireContext())
            it.list.isNestedScrollingEnabled = false
        }
        val deleteIcon = requireContext().getDrawable(R.drawable.ic_trash)!!
        val iconBackground = resources.getColor(R.color.red_orange, null)
        val adapter1 = adapter as ContinueWatchingAdapter
        // Swiping drops the item from the list and reports its id to the parent, which removes it
        // through the view model.
        val swipeCallback = SwipeToDeleteCallback(adapter1, deleteIcon, iconBackground, BinaryLambdaFunction(this, 11) as Function2<Any?, Any?, Any?>)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        binding?.let { itemTouchHelper.attachToRecyclerView(it.list) }

        // Without a data argument or a position no result listener is registered.
        val tabData = arguments?.getParcelable<ContinueWatchingChildFragmentData>("data")
        val tabPosition = tabData?.position
        tabPosition?.let {
            // Results for this tab come from the parent fragment under a per-tab key
            val key = ContinueWatchingKeys.tabNameFor(it)
            parentFragmentManager.setFragmentResultListener(key, this, com.google.android.exoplayer2.h0_2(it, this, 2))
        }

    }

    override fun onDestroyView() {
        // Clearing the adapter before the view goes away drops the RecyclerView's reference to it;
        // the lazy adapter itself stays with the fragment and is reused if the view is recreated.
        binding?.list?.adapter = null
        super.onDestroyView()
    }

}
