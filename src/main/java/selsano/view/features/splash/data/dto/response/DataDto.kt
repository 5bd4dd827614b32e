/*
 * Holds the GlobalConfigurations entry of the response data, which may be null.
 */
package selsano.view.features.splash.data.dto.response

import com.google.gson.annotations.SerializedName

data class DataDto(
    @SerializedName("GlobalConfigurations")
    val globalConfigurations: GlobalConfigurationsDto?,
)
