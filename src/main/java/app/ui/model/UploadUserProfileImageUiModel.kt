package app.ui.model

import base.UiModel

//  Upload Image
data class UploadUserProfileImageUiModel(
        val errors: List<*>?, val hasError: Boolean?) : UiModel
