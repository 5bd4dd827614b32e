package upload

/**
 * The state of the profile picture upload: initial, success with the upload's UI model
 * (app.ui.model.UploadProfileImageSuccess), or the error.
 */
abstract class UploadImageState

object ProfileImageApiState : UploadImageState() {
    override fun toString(): String = "Initial"
}

data class UploadProfileImageError(val error: Throwable) : UploadImageState() {
    /**
     * Printed as Error(...), the same label the other error states use.
     */
    override fun toString(): String = "Error(error=$error)"
}
