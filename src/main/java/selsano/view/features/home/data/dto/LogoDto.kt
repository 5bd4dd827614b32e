/*
 * Gson maps the JSON key "Url" to a nullable logo address.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class LogoDto(
    @SerializedName("Url") val url: String? = null
)
