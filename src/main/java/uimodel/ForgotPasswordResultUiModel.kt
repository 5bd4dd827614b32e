package uimodel

/**
 * One message of a forgot-password answer; null when the server sent none.
 */
data class ForgotPasswordResultUiModel(
    val message: String?
)
