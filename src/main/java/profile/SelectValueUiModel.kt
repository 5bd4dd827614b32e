package profile

/**
 * UI Model for a select value of a profile list property; only its value is carried over.
 */

data class SelectValueUiModel(
    val value: String?
)
