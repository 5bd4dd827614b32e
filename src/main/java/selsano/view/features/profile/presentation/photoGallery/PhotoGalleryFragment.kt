package selsano.view.features.profile.presentation.photoGallery

import ads.AdCategory2
import ads.AdPlacement
import ads.getAdUnit
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.fragment.base.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.databinding.FragmentPhotoGalleryBinding
import gallery.PhotoGalleryAdapter
import selsano.view.R
import selsano.view.utils.extensions.loadInterstitialAd
import app.ui.model.PhotoGalleryRequest
import java.util.Collections

@AndroidEntryPoint
class PhotoGalleryFragment : HiltBaseFragment<FragmentPhotoGalleryBinding>(23) {

    private val screenViewModel: PhotoGalleryViewModel by viewModels()
    override fun getViewModel(): PhotoGalleryViewModel = screenViewModel

    private val adapter: PhotoGalleryAdapter by lazy {
        // The tapped item is passed under the "data" key, the same key the detail screen reads.
        PhotoGalleryAdapter { profile ->
         navigate(R.id.photoGalleryFragment)
            {
                putParcelable("data", profile)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.adapter = adapter
        }
        binding?.backButton?.setOnClickListener {
            goBack()
        }

        // Both success and failure arrive under the same event; the wrapper in the state tells
        // them apart. Other events are ignored.
        viewModel.uiStateFlow.collectResult { state ->
            when (state.event) {
                PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED -> {
                    state.getProfileListApiState.processState(
                        success = {
                            val response = it as PhotoGalleryRequest
                            adapter.submitList(response.data?.content)
                        }, failure = {
                            showToast(it)
                        }
                    )
                }
                else -> {

                }
            }
        }

        // This runs on every view creation, so the ad is requested again whenever this screen's
        // view is rebuilt.
        requireActivity().loadInterstitialAd(
            AdPlacement.getAdUnit(AdPlacement.INTERSTITIAL, AdCategory2.OTHER).adUnitId,
            Collections.singletonMap("selsano_kategori", "galeri_listesi")
        )
    }
}
