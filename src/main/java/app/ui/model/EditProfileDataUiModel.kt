package app.ui.model

// Edit Profile
data class EditProfileDataUiModel(val status: String?, val result: List<*>?)
