/*
 * Requests the gallery's profile list through the view model's use case and writes the outcome
 * into uiState as a PageState copy. Success and failure both set PHOTO_GALLERY_RESPONSE_RECEIVED,
 * so the list fragment reacts once and then branches on whether getProfileListApiState is a
 * WrapperSuccess or a ProfileListErrorState.
 */
package selsano.view.features.profile.presentation.photoGallery

import kotlinx.coroutines.flow.update
import app.ui.model.ProfileListErrorState
import app.ui.model.WrapperSuccess
import result.Failure
import result.Success
import app.screen.query.ScreenNameParams
import app.profile.data.ProfileRepositoryImpl
import app.ui.model.PhotoGalleryRequest

/**
 * Loads the profile list for the photo gallery screen and publishes the result to the UI state.
 * */
internal suspend fun PhotoGalleryViewModel.fetchPhotoGallery() {
    // The use case must be a ProfileRepositoryImpl, or this cast throws ClassCastException before
    // any request is made.
    val response = (photoGalleryUseCase.value as ProfileRepositoryImpl).getProfileList(ScreenNameParams("PhotoGalleryFragment"), state,
        true)
    when (response) {
        is Success -> {
            uiState.update {
                (it as PageState).copy(event = PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED,
                    getProfileListApiState = WrapperSuccess(response.data as PhotoGalleryRequest?))
            }
        }

        is Failure -> {
            uiState.update {
                (it as PageState).copy(event = PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED,
                    getProfileListApiState = ProfileListErrorState(response.error))
            }
        }

        // A null response leaves uiState untouched, so no response event is posted.
        null -> {}
    }
}
