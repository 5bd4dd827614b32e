package app.ui.model

/**
 * UI Model for an edit profile response; data is null when the response has none.
 */
data class EditProfileResponse(
    val data: EditProfileDataUiModel?
)
