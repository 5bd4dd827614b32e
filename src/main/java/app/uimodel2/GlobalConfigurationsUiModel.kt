/*
 * Carries one global configuration entry's identifiers, key, description and value, all nullable.
 */
package app.uimodel2

data class GlobalConfigurationsUiModel(
    val id: String?,
    val configurationId: String?,
    val key: String?,
    @JvmField val description: String?,
    @JvmField val value: String?
)
