/*
 * Loads the profile list through the repository and writes the outcome into the view model's page
 * state. A failure stores a ProfileListErrorState and a success wraps the data in WrapperSuccess.
 * Both set the PROFILE_LIST_RESPONSE_RECEIVED event, which the fragment's collector uses to choose
 * its handler.
 */
package selsano.view.features.profile.presentation

import app.profile.data.ProfileRepositoryImpl
import app.ui.model.PhotoGalleryRequest
import result.Failure
import result.Success
import app.screen.query.ScreenNameParams
import app.ui.model.ProfileListErrorState
import app.ui.model.WrapperSuccess
import kotlinx.coroutines.flow.update

suspend fun fetchProfileList(viewModel: ProfileViewModel) {
    // The use case's delegate must be a ProfileRepositoryImpl, or this cast throws.
    when(val result = (viewModel.profileListUseCase.delegate as ProfileRepositoryImpl).getProfileList(ScreenNameParams("ProfileFragment"), viewModel.events, true)) {
        is Failure -> {
            viewModel.stateStore.update {
                (it as PageState).copy(
                    event = ProfileViewModel.ProfileState.PROFILE_LIST_RESPONSE_RECEIVED,
                    getProfileListApiState = ProfileListErrorState(result.error)
                )
            }
        }
        is Success -> {
            viewModel.stateStore.update {
                (it as PageState).copy(
                    event = ProfileViewModel.ProfileState.PROFILE_LIST_RESPONSE_RECEIVED,
                    getProfileListApiState = WrapperSuccess(result.data as PhotoGalleryRequest?)
                )
            }
        }
        // A null result leaves the page state unchanged, so the fragment sees no event for it.
        null -> {}
    }
}
