package profile

/**
 * UI Model for one message of an edit profile response.
 */

data class MessageUiModel(
    val message: String?
)
