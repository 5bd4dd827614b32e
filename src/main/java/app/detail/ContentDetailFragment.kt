/*
 * Shows the list of items for one content item and category, kept in sync with ContentViewModel
 * state. onCreate must run first: it reads the parcelled ContentDetailFragmentData and seeds the
 * view model's contentItem and categoryType, which onViewCreated and onResume then read.
 * onViewCreated picks the list layout and filter dropdowns, and routes view-model state to
 * DetailActionHandler, which feeds handleContentState or handleEpisodesState. Those handlers and
 * updateButtonStates all rebuild the list through the same listAdapter and report page events back
 * by updating viewModel.stateFlow.
 */
package app.detail

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.v_2
import app.binding.ContentDetailBinding
import app.common.util.AppUtils as ContentDetailApiState
import app.content.CategoryType
import app.fragment.base.AdapterSpanSizeLookup
import app.fragment.base.HiltBaseFragment
import app.model2.IdleState2
import app.model2.ItemsSuccess
import app.model2.RefreshErrorState
import app.videoplayer.PlayerTab
import app.videoplayer.VideoContentDetailFragment
import com.bumptech.glide.c_2
import com.google.android.material.datepicker.n
import content.diff.ContentListAdapter
import dagger.hilt.android.AndroidEntryPoint
import feed.sort.SortOptions
import javax.inject.Inject
import selsano.view.R
import selsano.view.common.components.feature.DropDownData
import selsano.view.common.components.feature.Identifiable
import selsano.view.utils.extensions.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ContentDetailFragment : HiltBaseFragment<ContentDetailBinding>(7) {

    private val screenViewModel by viewModels<ContentViewModel>()
    /**
     * Hands the fragment-scoped ContentViewModel to HiltBaseFragment.
     */
    override fun getViewModel(): ContentViewModel = screenViewModel

    /**
     * Filled in onCreate from the "data" argument; stays null when that argument is missing or
     * holds another Parcelable type.
     */
    var args: ContentDetailFragmentData? = null

    /**
     * Built on first access and kept by the fragment, so the same adapter is reattached when the
     * view is recreated.
     */
    val listAdapter: ContentListAdapter by lazy { ProviderLambda(this, 1).invoke() as ContentListAdapter }

    /**
     * Injected by Hilt; only onResume uses it, to log the screen path.
     */
    @Inject
    lateinit var firebaseAnalyticsHelper: v_2


    /**
     * True only when this fragment sits inside a VideoContentDetailFragment.
     */
    fun hasParentHost() = parentFragment != null && parentFragment is VideoContentDetailFragment

    fun openItemDetail(item: PlayerTab, bundle: Bundle?) {
        // Navigation goes through the parent's nav controller, so without that parent the call
        // does nothing.
        val videoHost = parentFragment as? VideoContentDetailFragment
        if (videoHost != null) {
            videoHost.findNavController().navigate(item.id, bundle, null)
        }
    }

    fun updateList(list: List<Identifiable>) {
        // Submits a copy, so later changes to the caller's list cannot alter what the adapter
        // holds.
        listAdapter.submitList(list.toList())
        binding?.apply {
            emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun handleEpisodesState(state: ContentDetailApiState) {
        // Only ItemsSuccess changes the screen; idle and refresh errors leave the list as it is.
        when (state) {
            IdleState2,
            is RefreshErrorState -> Unit

            is ItemsSuccess -> {
                updateList(state.items)
            }
        }
    }

    fun handleContentState(state: ContentDetailApiState) {
        when (state) {
            IdleState2,
            is RefreshErrorState -> Unit

            is ItemsSuccess -> {
                val list = state.items
                // Copied into an ArrayList so new items can be appended to what is already shown.
                val oldList = ArrayList(listAdapter.currentList)
                if (viewModel.isLoading) {
                    // append only the items that are not shown yet
                    val mergeList = list.filter { !oldList.contains(it) }
                    oldList.addAll(mergeList)
                    listAdapter.submitList(oldList)
                } else {
                    // Not loading more, so the received list replaces the shown one.
                    listAdapter.submitList(list)
                }
                binding?.apply {
                    progressBar.visibility = View.GONE
                }
                // Marks the page event as CONTENT_DETAIL_EMPTY_STATE after every successful
                // submission.
                viewModel.stateFlow.update { (it as PageState).copy(pageState = ContentViewModel.PageEvent.CONTENT_DETAIL_EMPTY_STATE) }
            }
        }
    }

    suspend fun updateButtonStates() {
        // Skips the work when the fragment is detached or has no view, since updateList touches
        // the binding.
        if (!isAdded || view == null) {
            return
        }
        val contentItems = viewModel.contentList
        // With no contentList nothing is refiltered; otherwise blocked items are removed off the
        // main thread using the stored almeDor request.
        val items = if (contentItems == null) {
            null
        } else {
            val request = viewModel.almeDor
            withContext(Dispatchers.Default) { viewModel.filterBlockedContents(contentItems, request) }
        }
        if (items != null) {
            updateList(items)
        }
        val userContentState = viewModel.userContentState
        // Applies the user's content state to the current contentItem on Dispatchers.Default;
        // without that state no items are swapped.
        val updatedItems = if (userContentState != null) {
            val detail = viewModel.contentItem
            withContext(Dispatchers.Default) { viewModel.applyUserContentState(userContentState, detail) }
        } else {
            null
        }
        if (updatedItems != null) {
            // replace shown items by their updated versions with the same id
            val list = ArrayList(listAdapter.currentList)
            list.forEachIndexed { index, item ->
                val updated = updatedItems.firstOrNull { it.id == item.id }
                if (updated != null) {
                    try {
                        list[index] = updated
                    } catch (e: Exception) {
                        Log.d("ContentDetailFragment", "updateButtonStates: " + e.message)
                    }
                }
            }
            // Submission is posted to the RecyclerView; with no binding the updated list is never
            // submitted.
            binding?.recyclerView?.post { listAdapter.submitList(list) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A non-matching Parcelable casts to null rather than throwing.
            args = it.getParcelable<Parcelable>("data") as? ContentDetailFragmentData
        }
        viewModel.contentItem = args?.detail
        // With no categoryType given, showAllCategories true selects ALL and anything else,
        // including missing args, selects EPISODES.
        viewModel.categoryType = args?.categoryType ?: run {
            if (args?.detail?.showAllCategories == true) CategoryType.ALL
            else CategoryType.EPISODES
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the view model the page's view is gone.
        viewModel.stateFlow.update { (it as PageState).copy(pageState = ContentViewModel.PageEvent.LEAVED_PAGE) }
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
        val type = viewModel.categoryType
        val cat = if (args?.detail?.isProgram == true) {
            "programlar"
        } else {
            "diziler"
        }
        val title = args?.detail?.title.orEmpty()
        // Example: a non-program titled "A. B" in EPISODES gives "/diziler/A.B/bolumler"; ALL adds
        // no suffix.
        val sub = when (type) {
            CategoryType.ALL -> ""
            CategoryType.EPISODES -> "/bolumler"
            CategoryType.TRAILERS -> "/fragmanlar"
            CategoryType.SUMMARIES -> "/ozetler"
            CategoryType.PHOTO_GALLERY -> "/fotogaleri"
            CategoryType.CAST -> "/oyuncular"
            CategoryType.SHORTS -> "/shorts"
            CategoryType.SPECIAL_CLIPS -> "/ozelklipler"
        }

        val path = "/$cat/${title.replace(". ", ".")}$sub"
        firebaseAnalyticsHelper.logScreenView(c_2.r(path), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args?.let {
            val categoryType = it.categoryType
            // SHORTS gets a two-column grid with span sizes from AdapterSpanSizeLookup; every
            // other category gets a vertical list.
            val layoutManager = if (categoryType == CategoryType.SHORTS) {
                GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = AdapterSpanSizeLookup(this@ContentDetailFragment, 2)
                }
            } else {
                LinearLayoutManager(requireContext())
            }

            // Without args, no adapter or layout manager is attached at all.
            binding?.let { currentBinding ->
                currentBinding.recyclerView.apply {
                    adapter = listAdapter
                    this.layoutManager = layoutManager
                    // Spacing depends on the category, so a null categoryType in args gets no
                    // decoration even though the view model fell back to ALL or EPISODES.
                    if (categoryType != null) {
                        addItemDecoration(SpacingItemDecoration(requireContext(), categoryType))
                    }
                    addOnScrollListener(
                        com.google.android.material.datepicker.n(currentBinding, this@ContentDetailFragment, 2)
                    )
                }
            }
        }

        // State from stateReader is handled by DetailActionHandler for as long as the view
        // lifecycle lasts.
        collectInViewLifecycle(viewModel.stateReader, DetailActionHandler(this))

        binding?.apply {
            // Uses the view model's category, which includes the onCreate fallback, not the raw
            // args value.
            shortsHeader.visibility = if (viewModel.categoryType == CategoryType.SHORTS) View.VISIBLE else View.GONE
            if (viewModel.categoryType.hasFilterAndSort) {
                binding?.apply {
                    val items = mutableListOf<DropDownData>()
                    filterContainer.visibility = View.VISIBLE
                    // Example: seasonCount 3 gives entries "" (all seasons), "1", "2", "3"; a null
                    // or zero count leaves the season dropdown unset.
                    args?.detail
                        ?.seasonCount
                        ?.takeIf { it > 0 }
                        ?.let {
                            items.add(DropDownData("", getString(R.string.all_seasons)))
                            items.addAll(
                                (1..it).map { season ->
                                    DropDownData(
                                        season.toString(),
                                        getString(R.string.season, season.toString())
                                    )
                                }
                            )
                            seasonDropDown.setItems(items, SortChangeHandler(this@ContentDetailFragment))
                            seasonDropDown.setTitle(getString(R.string.all_seasons))
                        }
                    // Sorting is offered whether or not seasons exist; this handler gets the extra
                    // true flag.
                    sortDropDown.setItems(SortOptions.sortOptions, SortChangeHandler(this@ContentDetailFragment, true))
                }
            }
        }

        // Programs never show the season dropdown, even when seasons were filled in above.
        if (args?.detail?.isProgram == true) {
            binding?.seasonDropDown?.visibility = View.GONE
        }
    }
}
