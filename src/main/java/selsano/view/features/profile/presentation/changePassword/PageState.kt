/*
 * Holds the change-password screen's last event and its latest edit-profile API state.
 */
package selsano.view.features.profile.presentation.changePassword

import app.ui.model.UiState

data class PageState(
    val event: ChangePasswordViewModel.ChangePasswordState,
    val editProfileApiState: UiState
)
