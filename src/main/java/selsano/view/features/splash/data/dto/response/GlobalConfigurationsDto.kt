/*
 * One global configuration entry, mapped by Gson from capitalized JSON keys such as Id, Key and
 * Value. Every field is nullable, so absent keys stay null.
 */
package selsano.view.features.splash.data.dto.response

import com.google.gson.annotations.SerializedName

data class GlobalConfigurationsDto(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("ConfigurationId")
    val configurationId: String?,
    @SerializedName("Key")
    val key: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Value")
    val value: String?
)
