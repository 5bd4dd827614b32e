/*
 * Gson model for a genre response's data, wrapping its GlobalConfigurations object.
 */
package selsano.view.features.discover.data.dto.ResponseDto

import com.google.gson.annotations.SerializedName

data class GenreDataResponseDto(
    @SerializedName("GlobalConfigurations") val globalConfigurationsResponse: GenreGlobalConfigurationsResponseDto
)
