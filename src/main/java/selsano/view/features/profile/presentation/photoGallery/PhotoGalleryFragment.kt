/*
 * Shows the gallery list and drives its loading from the view model's PageState stream. Any state
 * whose event isn't PHOTO_GALLERY_RESPONSE_RECEIVED launches fetchPhotoGallery, which later posts
 * that event. The fragment then either fills the adapter or hands the error to handleEvent.
 * Tapping an item opens the detail screen with the item's url, and an interstitial ad is requested
 * each time the view is created.
 */
package selsano.view.features.profile.presentation.photoGallery

import ads.AdCategory
import ads.AdPlacement
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.fragment.base.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.databinding.FragmentPhotoGalleryBinding
import app.photogallery.PhotoGalleryAdapter
import android.os.Parcelable
import selsano.view.R
import selsano.view.utils.extensions.loadInterstitialAd
import app.ui.events.ContentListLoader
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Collections
import androidx.navigation.fragment.findNavController
import app.ui.model.ProfileListErrorState
import app.ui.model.WrapperSuccess
import app.ui.model.ContentUiModel

@AndroidEntryPoint
class PhotoGalleryFragment : HiltBaseFragment<FragmentPhotoGalleryBinding>(23) {

    private val screenViewModel: PhotoGalleryViewModel by viewModels()
    override fun getViewModel(): PhotoGalleryViewModel = screenViewModel

    /**
     * Built on first use and kept for the fragment's life, so a recreated view reuses the same
     * adapter and its list.
     */
    private val adapter: PhotoGalleryAdapter by lazy { PhotoGalleryAdapter(::onPhotoGalleryItemClick) }

    // The tapped item's path is passed under "url": the detail fetches the gallery by it (images, flag, path).
    fun onPhotoGalleryItemClick(profile: Any?) {
        // Items must be ContentUiModel, or the cast throws; the detail screen reads its source
        // from this "url" key.
        findNavController().navigate(R.id.photoGalleryDetailFragment, Bundle().apply {
            putString("url", (profile as ContentUiModel).url)
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            rvPhotoGallery.adapter = adapter
        }
        binding?.backButton?.setOnClickListener {
            findNavController().navigateUp()
        }

        // Runs for each emitted state; a state carrying any other event starts a fetch, and that
        // fetch's completion emits the response event handled here.
        collectInViewLifecycle(viewModel.uiStateFlow) { state ->
            when ((state as PageState).event) {
                PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED -> {
                    when (val apiState = state.getProfileListApiState) {
                        is WrapperSuccess -> viewLifecycleOwner.lifecycleScope.launch {
                            // The gallery entries with an ad after every third one.
                            adapter.submitList(ContentListLoader.PHOTO_GALLERY.load(apiState.uiModel))
                        }
                        is ProfileListErrorState -> handleEvent(apiState.error)
                    }
                }
                else -> {
                    // INITIAL: the list is asked for (as ViewStateHandler kind 18 does).
                    viewModel.viewModelScope.launch { viewModel.fetchPhotoGallery() }
                }
            }
        }

        // The map tags the ad request with the gallery-list category.
        requireActivity().loadInterstitialAd(
            AdPlacement.adUnit(AdPlacement.INTERSTITIAL, AdCategory.OTHER).adUnitId,
            Collections.singletonMap("selsano_kategori", "galeri_listesi")
        )
    }
}
