/*
 * Loads the signed-in user's info through the repository and writes the outcome into the view
 * model's page state. A failure stores a UserInfoErrorState and a success wraps the data in
 * UserInfoSuccess. Both set the USER_INFO_RESPONSE_RECEIVED event, which the fragment dispatches
 * on.
 */
package selsano.view.features.profile.presentation

import app.profile.data.ProfileRepositoryImpl
import app.ui.model.UserInfoUiModel
import result.Failure
import result.Success
import app.screen.query.ProfileFragmentParams
import app.ui.model.UserInfoErrorState
import app.ui.model.UserInfoSuccess
import kotlinx.coroutines.flow.update

suspend fun fetchUserInfo(viewModel: ProfileViewModel) {
    // userInfoUseCase.value must be a ProfileRepositoryImpl, or this cast throws.
    when(val result = (viewModel.userInfoUseCase.value as ProfileRepositoryImpl).getUserInfo(ProfileFragmentParams(), viewModel.events, true)) {
        is Failure -> {
            viewModel.stateStore.update {
                (it as PageState).copy(
                    event = ProfileViewModel.ProfileState.USER_INFO_RESPONSE_RECEIVED,
                    userInfoApiState = UserInfoErrorState(result.error)
                )
            }
        }
        is Success -> {
            viewModel.stateStore.update {
                (it as PageState).copy(
                    event = ProfileViewModel.ProfileState.USER_INFO_RESPONSE_RECEIVED,
                    userInfoApiState = UserInfoSuccess(result.data as UserInfoUiModel?)
                )
            }
        }
        // A null result emits no state change.
        null -> {}
    }
}
