/*
 * Shows one page of a recommended data source as a horizontal feed. onCreate copies the parcelled
 * arguments into the view model before any loading happens. onViewCreated then names the screen,
 * builds the adapter with the two click handlers, and only afterwards starts collecting page
 * state, whose INITIAL step triggers the first load.
 */
package app.ads2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import content.diff.HomeCallbacks
import app.binding.FragmentRecommendedContentBinding
import app.feed.FeedAdapter
import app.fragment.base.HiltBaseFragment

class RecommendedContentPageFragment :
    HiltBaseFragment<FragmentRecommendedContentBinding>(26) {

    var adapter: FeedAdapter? = null

    var args: RecommendedContentPageFragmentData? = null

    private val screenViewModel: RemainingWatchViewModel by viewModels()
    override fun getViewModel(): RemainingWatchViewModel = screenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get args
        val extra = arguments?.getParcelable<Parcelable>("data")
        // A missing or differently typed extra leaves args null, so contentKey and sliderType keep
        // their view-model values.
        args = extra as? RecommendedContentPageFragmentData

        args?.let {
            viewModel.contentKey = it.dataSourceId
            viewModel.sliderType = it.dynamicFilterType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before collection starts, because loadContent puts screenName into its query.
        viewModel.screenName = this::class.java.simpleName

        binding?.run {
            llProgress.visibility = View.VISIBLE

            // Only the featured-show item and watch clicks are set; mask bits 2 to 19 take the
            // defaults.
            val homeCallbacks = HomeCallbacks(
                PageActionHandler(this@RecommendedContentPageFragment, 1),
                PageActionHandler(this@RecommendedContentPageFragment, 2),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                0xFFFFC
            )
            // The list starts empty; each loaded page is appended to it as one row.
            adapter = FeedAdapter(requireContext(), ArrayList<Any>(emptyList()), homeCallbacks)

            rvContent.adapter = adapter
            with(rvContent) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        // If binding was null, adapter stays null and received rows are dropped by the null-safe
        // submit call.
        collectInViewLifecycle(viewModel.stateFlowAdapter, PageActionHandler(this, 0))

    }
}
