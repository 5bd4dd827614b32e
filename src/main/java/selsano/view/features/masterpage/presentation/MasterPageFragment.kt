/*
 * Shows a paged, scrolling list of cards for either a data source or a dynamic filter that arrives
 * in the fragment arguments. onCreate copies those arguments into the view model. onViewCreated
 * builds the adapter and collects uiState twice: one collector renders contentDetailApiState, and
 * the other reacts to pageState by starting the first load on INITIAL and appending data-source
 * pages. Reaching the bottom of the list asks loadContent for the next page, and every received
 * page is appended after the earlier cards rather than replacing them.
 */
package selsano.view.features.masterpage.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.fragment.base.HiltBaseFragment
import content.diff.HomeCallbacks
import selsano.view.databinding.FragmentMasterPageBinding as FragmentDynamicMasterpageBinding
import app.feed.FeedAdapter
import kotlinx.coroutines.launch
import masterpage.view.MasterPageFragmentData
import masterpage.view.SpacingItemDecoration
import app.model2.InitialState
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import app.result.CoroutineResults
import app.videoplayer.VideoPlayerFragmentData
import com.google.android.material.datepicker.e_2
import selsano.view.common.components.feature.ImageWithInfoViewData
import app.model2.DataSourceContentUiModel
import app.model2.CastFilterRequest
import app.state.error.ErrorState
import app.state.error.Success
import com.bumptech.glide.getFirstImageUrl

class MasterPageFragment : HiltBaseFragment<FragmentDynamicMasterpageBinding>(3) {

    /**
     * viewModels() scopes the view model to this fragment, so its itemOffset and state outlive
     * view recreation but not the fragment.
     */
    private val screenViewModel: MasterPageViewModel by viewModels()
    override fun getViewModel(): MasterPageViewModel = screenViewModel

    /**
     * The adapter stays null until onViewCreated, and the safe calls on it do nothing before then.
     */
    private var adapter: FeedAdapter? = null
    private var pageArgs: MasterPageFragmentData? = null

    /**
     * Only a non-null UiSuccess payload reaches the adapter. InitialState does nothing, and a
     * network error is shown using the error's toString text.
     */
    fun handleContentDetailState(state: CoroutineResults) {
        when (state) {
            is InitialState -> Unit
            is UiSuccess -> {
                val detail = state.data
                if (detail != null) {
                    // The append runs in the view lifecycle scope, so it is cancelled if the view
                    // is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        adapter?.updateItems(detail)
                    }
                }
            }
            is NetworkErrorState -> showErrorMessage(state.error.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "data" entry or one of another type leaves pageArgs null, so the view
            // model keeps its own detailUrl and dynamicFilterType.
            pageArgs = it.getParcelable<Parcelable>("data") as? MasterPageFragmentData
           pageArgs?.let {data ->
               viewModel.detailUrl = data.dataSourceId
               // These values are set before onViewCreated, so the first load triggered by INITIAL
               // already uses the passed source and filter.
               viewModel.dynamicFilterType = data.dynamicFilterType

           }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before the collectors below start, so every fetch they trigger carries this
        // screenName.
        viewModel.screenName = "MasterPageFragment"
        binding?.tvFragmentTitle?.text = pageArgs?.header ?: ""
        binding?.run {
          assetExploreBackButton.setOnClickListener { requireActivity().onBackPressed() }
            rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the list can no longer scroll down
                    if (!rvContent.canScrollVertically(1)) {
                        // onScrolled can fire many times while the list sits at the bottom, so
                        // loadContent may be called repeatedly, and each successful fetch advances
                        // itemOffset by pageSize.
                        viewModel.loadContent()
                    }
                }
            })
        }
        binding?.run {
            adapter = FeedAdapter(
                requireContext(),
                ArrayList<Any?>(),
                // Only the card click is set (the fifth callback); mask 0xFFFEF leaves the others to
                // their defaults. A card opens its video, as the "See All" pages do.
                HomeCallbacks(
                    null, null, null, null,
                    { item: Any? ->
                        val link = (item as ImageWithInfoViewData).url
                        // A null or empty url skips the player and passes a not-found message to
                        // e_2.z instead.
                        if (!link.isNullOrEmpty()) {
                            requireMainActivity().openVideoPlayer(VideoPlayerFragmentData(url = link, fromPage = "See All"))
                        } else {
                            e_2.z(requireContext(), "Media file not found!")
                        }
                    },
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    0xFFFEF
                )
            )
            rvContent.adapter = adapter
            rvContent.addItemDecoration(SpacingItemDecoration(requireContext(),0))
        }

        // The cast requires uiState to emit PageState values; this collector reads only
        // contentDetailApiState.
        collectInViewLifecycle(viewModel.uiState) { state -> handleContentDetailState((state as PageState).contentDetailApiState) }
        // As MasterPageStateObserver kind 0: INITIAL starts the first load, and a data source's
        // pages are rendered as they arrive.
        collectInViewLifecycle(viewModel.uiState) { state -> handlePageState(state as PageState) }

    }

    fun handlePageState(state: PageState) {
        when (state.pageState) {
            // INITIAL requests the first page. Each fetch then moves pageState to a RECEIVED
            // value, so the first load is not started again unless the state returns to INITIAL.
            MasterPageViewModel.MasterPageState.INITIAL -> viewModel.loadContent()
            MasterPageViewModel.MasterPageState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED ->
                when (val detail = state.dataSourceContentDetailApiState) {
                    is ErrorState -> showErrorMessage(detail.error.message)
                    is Success -> (detail.uiModel as DataSourceContentUiModel?)?.let { handleDetailData(it) }
                    else -> Unit
                }
            else -> Unit
        }
    }

    /** A data source's page as cards, added under the ones already shown. */
    fun handleDetailData(responseData: DataSourceContentUiModel) {
        // A missing id or image URL falls back to an empty string. The other fields pass through
        // unchanged, and the raw content is kept as data.
        adapter?.addItems(responseData.contents.map { content ->
            ImageWithInfoViewData(
                id = content.id.orEmpty(),
                imageUrl = content.files?.getFirstImageUrl().orEmpty(),
                title = content.title,
                description = content.description,
                chapterNo = content.chapterNo,
                selfPath = content.selfPath,
                url = content.url,
                data = content,
            )
        })
    }
}

/** A dynamic filter's page (CastFilterRequest) as cards, added under the ones already shown. */
fun FeedAdapter.updateItems(detail: Any) {
    // The cast throws for any payload other than CastFilterRequest. A null filterData or
    // widgetData yields an empty list, so addItems receives no cards instead of failing.
    addItems((detail as CastFilterRequest).filterData?.widgetData.orEmpty().map { widget ->
        ImageWithInfoViewData(
            id = widget.id.orEmpty(),
            imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
            title = widget.title,
            description = widget.description,
            url = widget.url,
            data = widget,
        )
    })
}
