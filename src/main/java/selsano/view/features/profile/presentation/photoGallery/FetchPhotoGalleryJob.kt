package selsano.view.features.profile.presentation.photoGallery

import kotlinx.coroutines.flow.update
import app.ui.model.ErrorState5
import app.ui.model.WrapperSuccess
import result.Failure
import result.Success
import app.screen.query.ScreenNameParams

/**
 * Loads the profile list for the photo gallery screen and publishes the result to the UI state.
 * */
internal suspend fun PhotoGalleryViewModel.fetchPhotoGallery() {
    val response = useCase.repository.getProfileList(events = events, screenName = ScreenNameParams(screenName = "PhotoGalleryFragment"),
        showLoading = true)
    // Both outcomes set the same event, so the screen reacts either way and tells them apart only
    // by the wrapper type.
    when (response) {
        is Success -> {
            // The update copies the current state, keeping any other fields unchanged.
            uiState.update {
                it.copy(event = PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED,
                    getProfileListApiState = WrapperSuccess(response.value))
            }
        }

        is Failure -> {
            uiState.update {
                it.copy(event = PhotoGalleryViewModel.PhotoGalleryState.PHOTO_GALLERY_RESPONSE_RECEIVED,
                    getProfileListApiState = ErrorState5(response.error))
            }
        }
    }
}
