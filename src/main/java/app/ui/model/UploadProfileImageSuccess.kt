/*
 * Upload success state wrapping an optional upload result, printed as Success(uiModel=...).
 */
package app.ui.model

import upload.UploadImageState

// Upload Image
data class UploadProfileImageSuccess(val uiModel: UploadUserProfileImageUiModel?) : UploadImageState() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
