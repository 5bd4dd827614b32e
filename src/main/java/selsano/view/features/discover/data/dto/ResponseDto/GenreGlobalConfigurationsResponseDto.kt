/*
 * Gson model of one GlobalConfigurations entry, mapping the capitalised JSON keys Id,
 * ConfigurationId, Key, Description and Value onto string fields.
 */
package selsano.view.features.discover.data.dto.ResponseDto

import com.google.gson.annotations.SerializedName

data class GenreGlobalConfigurationsResponseDto(
    @SerializedName("Id") val id: String,
    @SerializedName("ConfigurationId") val configurationId: String,
    @SerializedName("Key") val key: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Value") val value: String
)
