package uimodel

/**
 * One message of a registration answer; null when the server sent none.
 */
data class RegisterResultUiModel(
    val message: String?
)
