/*
 * Shows a show's episodes in a dismissible sheet. Arguments give the title, the page address and
 * the selected episode. The address is turned into an episodes path and fetched through the
 * explore view model, and each UI state the model emits is drawn by a state handler. Tapping an
 * episode either reports its number to onEpisodeClick and closes the sheet, or shows a toast. The
 * optional callbacks fire when the view is created and when the sheet is dismissed.
 */
package selsano.view.common.components.feature

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import app.binding.SheetGalvanixEpisodesBinding
import selsano.view.R
import selsano.view.features.dshortexplore.presentation.ExploreViewModel
import selsano.view.features.dshortexplore.presentation.fetchGalvaNixEpisodes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class GalvaNixInformationBottomSheet(
    private val onEpisodeClick: ((Any?) -> Any?)? = null,
    private val onDismissCallback: (() -> Any?)? = null,
    private val onShowCallback: (() -> Any?)? = null,
) : BaseInjectedFragment() {
    /**
     * Reads the base class's binding as the episode-sheet binding; the cast throws if it holds any
     * other binding type.
     */
    val sheetBinding: SheetGalvanixEpisodesBinding
        get() = binding as SheetGalvanixEpisodesBinding


    companion object {
        const val TAG = "GalvaNixInformationBottomSheet"
        const val ARG_TITLE = "arg_title"
        const val ARG_URL = "arg_url"
        const val ARG_SELECTED_EPISODE_NUMBER = "arg_selected_episode_number"

        @JvmStatic
        fun handleEpisodeClick(
            newEpisodes: List<EpisodeItemViewData>,
            prevSelectedIndex: Int,
            self: GalvaNixInformationBottomSheet,
            episodeItemViewData: EpisodeItemViewData
        ) {
            // indexOf gives -1 for an episode missing from newEpisodes, which still counts as a
            // different selection unless nothing was selected before.
            val currentIndex = newEpisodes.indexOf(episodeItemViewData)
            val noneOrSameSelected = prevSelectedIndex == -1 || currentIndex == prevSelectedIndex

            // Example: with prevSelectedIndex 2, tapping the episode at index 5 that hasAd shows
            // the toast and keeps the sheet open. With prevSelectedIndex -1, or when tapping index
            // 2 again, the number is reported and the sheet closes.
            if (episodeItemViewData.hasAd && !noneOrSameSelected) {
                val context = self.sheetBinding.rootView.context
                val view = LayoutInflater.from(context).inflate(R.layout.toast_episodes, null)
                val toast = Toast(context)
                toast.duration = Toast.LENGTH_LONG
                toast.view = view
                // Pins the toast to the top centre, 100 pixels down.
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 100)
                toast.show()
            } else {
                self.onEpisodeClick?.invoke(episodeItemViewData.number)
                self.dismiss()
            }
        }

        // Smoothly scrolls so that the row holding the given episode starts the grid.
        @JvmStatic
        fun scrollToEpisode(recyclerView: RecyclerView, index: Int) {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            val spanCount = gridLayoutManager.spanCount
            // Example: spanCount 3 and index 7 give (6 / 3) * 3 = 6, the first position of that
            // row. Index 1 and index 0 both give 0, because integer division truncates toward
            // zero.
            val scrollPosition = (index - 1) / spanCount * spanCount
            // The target row is snapped to the top of the list.
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun getVerticalSnapPreference() = SNAP_TO_START
            }
            smoothScroller.targetPosition = scrollPosition
            gridLayoutManager.startSmoothScroll(smoothScroller)
        }
    }

    val viewModel: ExploreViewModel by viewModels()

    private var title: String? = null
    private var url: String? = null
    /**
     * -1 stands for no selection, the value handleEpisodeClick tests for. An arguments bundle
     * without this key yields 0 from getInt instead.
     */
    private var selectedEpisodeNumber: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_TITLE)
            url = it.getString(ARG_URL)
            selectedEpisodeNumber = it.getInt(ARG_SELECTED_EPISODE_NUMBER)
        }
        // Set in onCreate, so it is in place before onViewCreated starts collecting states and
        // fetching episodes.
        viewModel.selectedIndex = selectedEpisodeNumber
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        onDismissCallback?.invoke()
        // Runs after the dismiss callback and drops the list's reference to its adapter.
        sheetBinding.rvEpisodes.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onShowCallback?.invoke()
        sheetBinding.btnClose.setOnClickListener { dismiss() }
        sheetBinding.title.text = title

        // Each page state of the explore model is drawn by the episode-list handler.
        val screenState = viewModel.uiState
        // Collecting in the view lifecycle's scope stops when the view is destroyed. Every emitted
        // state gets a new handler bound to this sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            screenState.collect { state -> DShortExploreStateHandler(this@GalvaNixInformationBottomSheet, 0).invoke(state) }
        }

        url?.let { urlValue ->
            val episodesUrl = if (!urlValue.endsWith("bolumler/")) {
                urlValue + "bolumler/"
            } else urlValue
            // The fetch runs in the view model's scope, so it is not cancelled along with the
            // sheet's view. The sheet's simple class name is passed as the third argument.
            viewModel.viewModelScope.launch(block = fetchGalvaNixEpisodes(viewModel, episodesUrl, GalvaNixInformationBottomSheet::class.java.simpleName))
        }
    }
}
