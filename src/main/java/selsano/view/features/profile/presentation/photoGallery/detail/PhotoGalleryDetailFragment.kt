/*
 * Shows one photo gallery's title, description and thumbnails. The arguments pick the source. When
 * c_2.u accepts the "url" argument, the gallery is fetched through the view model and rendered
 * once the response state arrives. Otherwise a PhotoGalleryDetail passed under "data" is rendered
 * at once, and with neither the method returns before wiring any buttons. The back button, the
 * back gesture and the image-actions button all go through PhotoGalleryClickListener.
 */
package selsano.view.features.profile.presentation.photoGallery.detail

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.base.HiltBaseFragment
import com.bumptech.glide.c_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPhotoGalleryDetailBinding
import gallery.adapter.PhotoGalleryAdapter
import app.diff.ContentDiffCallback
import photogallery2.PhotoGalleryDetail
import photogallery2.PhotoGalleryClickListener
import androidx.lifecycle.viewModelScope
import news.model.ErrorState
import news.model.SuccessUiModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoGalleryDetailFragment :
    HiltBaseFragment<FragmentPhotoGalleryDetailBinding>(28) {

        private val screenViewModel: PhotoGalleryDetailViewModel by viewModels()
        override fun getViewModel(): PhotoGalleryDetailViewModel = screenViewModel

    /**
     * Set by whichever source supplies the gallery; renderDetail and the image-actions visibility
     * read it.
     */
    var detail: PhotoGalleryDetail? = null

    private val adapter: PhotoGalleryAdapter by lazy {
        PhotoGalleryAdapter(ContentDiffCallback(6))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (c_2.u(it.getString("url"))) {
                val url = it.getString("url")!!

                // Any event other than the response starts a fetch for this url.
                collectInViewLifecycle(viewModel.uiStateFlow) { state ->
                    when ((state as PageState).event) {
                        PhotoGalleryDetailViewModel.PhotoGalleryDetailState.PHOTO_GALLERY_RESPONSE_RECEIVED -> {
                            (state.photoGallery as? SuccessUiModel)?.let {
                                // The success payload must be a PhotoGalleryDetail, or the cast
                                // throws.
                                detail = it.uiModel as PhotoGalleryDetail
                                renderDetail()
                            }
                            (state.photoGallery as? ErrorState)?.let { handleEvent(it.error) }
                        }

                        else -> {
                            viewModel.viewModelScope.launch { viewModel.fetchPhotoGalleryDetail(url) }
                        }
                    }
                }
            } else if (it.getParcelable<PhotoGalleryDetail>("data")==null) {
                return
            }
            else  {
                val data = it.getParcelable<PhotoGalleryDetail>("data")
                data?.let { photoGallery->
                    detail=photoGallery
                    renderDetail()
                }

            }
        }

        binding?.apply {
            backButton.setOnClickListener(PhotoGalleryClickListener(this@PhotoGalleryDetailFragment, 0))
            imageActions.run {
                // If detail hasn't arrived yet, this reads a null imageUrl; renderDetail
                // recomputes the visibility once the gallery is set.
                visibility = if (c_2.u(detail?.imageUrl)) View.VISIBLE else View.GONE
                setOnClickListener(PhotoGalleryClickListener(this@PhotoGalleryDetailFragment, 1))
            }
        }

        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A back press runs the same listener as the back button, with code 0.
                    PhotoGalleryClickListener(this@PhotoGalleryDetailFragment, 0).onClick(null)
                }
            }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            onBackPressedCallback)

    }

    /**
     * Copies detail into the views and submits its thumbnails; a null detail clears the title and
     * description and empties the list.
     */
    fun renderDetail() {
        binding?.apply {
            textTitle.text = detail?.title
            textDesc.text = detail?.description ?: ""
            recyclerView.adapter = adapter
            imageActions.visibility = if (c_2.u(detail?.imageUrl)) View.VISIBLE else View.GONE
        }
        // The submit is skipped when binding is null, in step with the view update above.
        if (binding != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.submitList(detail?.thumbnails ?: emptyList<String>())
            }
        }
    }

}
