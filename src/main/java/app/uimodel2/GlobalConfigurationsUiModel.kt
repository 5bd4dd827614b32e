package app.uimodel2

/**
 * Every field is nullable, and equality compares all five, including id.
 */
data class GlobalConfigurationsUiModel(
    val id: String?,
    val configurationId: String?,
    val key: String?,
    val description: String?,
    val value: String?
)
