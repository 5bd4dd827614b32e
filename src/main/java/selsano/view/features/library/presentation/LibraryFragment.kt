/*
 * Shows the library as one row per CategoryType entry and opens a chosen item in the video player.
 * On view creation the see-all and back controls get LibraryClickListener instances. A collector
 * on libraryState is started before the user lists are requested. From then on, every state change
 * rebuilds all rows through setObservers, which reads each category from getLibraryData() rather
 * than from the emitted value.
 */
package selsano.view.features.library.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core2.BaseFragment2
import com.google.android.material.datepicker.e_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentLibraryBinding
import selsano.view.common.components.feature.WatchLaterViewData
import kotlinx.coroutines.launch
import librarydata.CategoryType
import app.library.LibraryClickListener
import app.library.LibraryViewModel
import app.videoplayer.VideoPlayerFragmentData

@AndroidEntryPoint
class LibraryFragment : BaseFragment2<FragmentLibraryBinding>(FragmentLibraryBinding::inflate) {

    /**
     * Declared with viewModels(), so the instance is scoped to this fragment, but it is built by
     * the activity's factory returned below.
     */
    private val screenViewModel: LibraryViewModel by viewModels()
    override fun getViewModel(): LibraryViewModel = screenViewModel

    /** The view model comes from the activity's Hilt factory (FeatureFactory builds LibraryViewModel). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            moviesSeeAll.setOnClickListener { }
            seriesSeeAll.setOnClickListener { }
            favoritesSeeAll.setOnClickListener { }
            historySeeAll.setOnClickListener { }
        }
        // The see-all links open the whole lists and the back button leaves (LibraryClickListener kinds).
        binding?.apply {
            moviesSeeAll.setOnClickListener(LibraryClickListener(this@LibraryFragment, 3))
            seriesSeeAll.setOnClickListener(LibraryClickListener(this@LibraryFragment, 2))
            favoritesSeeAll.setOnClickListener(LibraryClickListener(this@LibraryFragment, 1))
            ivBack.setOnClickListener(LibraryClickListener(this@LibraryFragment, 0))
        }

        // Refreshes the sections whenever the library content changes
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted state is ignored; each emission only triggers a full re-read of every
            // row.
            viewModel.libraryState.collect { setObservers() }
        }
        // Runs after the collector is launched, so the state produced by this load reaches
        // setObservers.
        viewModel.loadUserLists("LibraryFragment", true)
    }

    // Loads the items of each library section into its list
    fun setObservers() {
        // Every enum entry is visited, so any CategoryType other than the three named below adds
        // another pass that writes into the history row.
        val categories = CategoryType.entries

        categories.forEach { item ->
            val features = viewModel.getLibraryData().getItems(item).response.toList()
            // The items are read before this check; once the view is destroyed, binding is null
            // and the category is skipped.
            binding?.let { currentBinding ->
                val view = when (item) {
                    CategoryType.WATCH_MOVIES -> currentBinding.watchMovies
                    CategoryType.WATCH_SERIES -> currentBinding.watchSeries
                    CategoryType.FAVORITES -> currentBinding.favorites
                    else -> currentBinding.history
                }
                // Every branch does the same work: setItems runs in a coroutine on the view
                // lifecycle scope, so it is cancelled if the view is destroyed first.
                when (item) {
                    CategoryType.WATCH_MOVIES -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            view.setItems(features)
                        }
                    }

                    CategoryType.WATCH_SERIES -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            view.setItems(features)
                        }
                    }

                    CategoryType.FAVORITES -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            view.setItems(features)
                        }
                    }

                    else -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            view.setItems(features)
                        }
                    }
                }
            }
        }
    }

    fun openContentItem(featureItem: WatchLaterViewData) {

        // Null and empty urls both stop here with a message passed to e_2.z instead of navigating.
        if (featureItem.url.isNullOrEmpty()) {
            e_2.z(requireContext(), "Content url not found!")
        } else {
            // The !! relies on the null check above; duration and url come from the item, and the
            // source tag is "Library".
            requireMainActivity().navigate(
                VideoPlayerFragmentData(
                    50,
                    featureItem.duration,
                    featureItem.url!!,
                    "Library"
                ),
            )

        }
    }

    /**
     * Lets callers that hold only a fragment reference open an item through a static method.
     */
    companion object {
        /** openContentItem as app.library.LibraryEventHandler calls it (its watch-later kinds). */
        @JvmStatic
        fun openContentItem(fragment: LibraryFragment, featureItem: WatchLaterViewData) = fragment.openContentItem(featureItem)
    }
}
