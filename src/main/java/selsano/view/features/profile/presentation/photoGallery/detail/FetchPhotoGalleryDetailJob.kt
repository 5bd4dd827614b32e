/*
 * Fetches one photo gallery by url through the detail use case and stores the result in uiState.
 * Both outcomes set PHOTO_GALLERY_RESPONSE_RECEIVED; the detail fragment tells them apart by
 * whether photoGallery is a SuccessUiModel or an ErrorState.
 */
package selsano.view.features.profile.presentation.photoGallery.detail

import news.model.ErrorState
import news.model.SuccessUiModel
import kotlinx.coroutines.flow.update
import app.params.GalleryParams
import result.Failure
import result.Success

/**
 * Loads the photo gallery for the given url and publishes the result to the UI state.
 * */
internal suspend fun PhotoGalleryDetailViewModel.fetchPhotoGalleryDetail(url: String) {

    val response = photoGalleryDetailUseCase.invoke(GalleryParams(url), state, true)
    when (response) {
        is Success -> {
            uiState.update {
                (it as PageState).copy(event = PhotoGalleryDetailViewModel.PhotoGalleryDetailState.PHOTO_GALLERY_RESPONSE_RECEIVED,
                    photoGallery = SuccessUiModel(response.data))
            }
        }

        is Failure -> {
            uiState.update {
                (it as PageState).copy(event = PhotoGalleryDetailViewModel.PhotoGalleryDetailState.PHOTO_GALLERY_RESPONSE_RECEIVED,
                    photoGallery = ErrorState(response.error))
            }
        }

        // A null response posts nothing, so the fragment keeps waiting on its current state.
        null -> {}
    }
}
