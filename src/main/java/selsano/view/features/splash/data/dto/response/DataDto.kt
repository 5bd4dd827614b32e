package selsano.view.features.splash.data.dto.response

import gson.SerializedName

/**
 * The JSON key is "GlobalConfigurations". It may be absent, which leaves this null.
 */
data class DataDto(
    @SerializedName("GlobalConfigurations")
    val globalConfigurations: GlobalConfigurationsDto?,
)
