package app.uimodel3

/**
 * Every field may be null, so callers must handle each absence.
 */
data class LoginResultUiModel(
    val message: String?,
    val returnUrl: String?,
    val userData: UserDataUiModel?
)
