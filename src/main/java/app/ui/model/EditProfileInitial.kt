package app.ui.model

/** The change-password request state before the form is sent. */
object EditProfileInitial : UiState() {
    override fun toString(): String = "Initial"
}
