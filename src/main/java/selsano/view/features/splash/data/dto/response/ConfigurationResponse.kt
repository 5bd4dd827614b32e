/*
 * Top-level wrapper of the configuration response; its data may be null.
 */
package selsano.view.features.splash.data.dto.response

data class ConfigurationResponse(
    val data: DataDto?
)
