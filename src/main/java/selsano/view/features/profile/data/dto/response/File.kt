/*
 * Gson maps the capitalized JSON keys, including a nested "Metadata" object read as Metadata, onto
 * nullable properties, and missing keys stay null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("ContentType") val contentType: String?,
    @SerializedName("FileName") val fileName: String?,
    @SerializedName("Metadata") val metadata: Metadata?,
    @SerializedName("Url") val url: String?
)
