/*
 * Holds optional configuration data and its optional config key for the UI.
 */
package app.uimodel2

import app.ui.UiModel
import config.ConfigKey

data class ConfigurationUiModel(@JvmField val data: ConfigData?, @JvmField var type: ConfigKey? = null) : UiModel
