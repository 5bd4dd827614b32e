package app.uimodel2

/**
 * The "data" of a configuration response: the one global configuration entry asked for, or null.
 */
data class ConfigData(@JvmField val globalConfigurations: GlobalConfigurationsUiModel?)
