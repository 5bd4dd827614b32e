package app.ui.model

import app.ui.UiModel

//  Upload Image
data class UploadUserProfileImageUiModel(
        val errors: List<*>?, val hasError: Boolean?) : UiModel
