/*
 * Reads a content block from capitalized JSON keys. DataLayer stays untyped as Any?, while
 * Template is parsed into its nested region list.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class SuperContent(
    @SerializedName("ContentType")
    val contentType: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("DataLayer")
    val dataLayer: Any?,
    @SerializedName("Template")
    val template: Template?
)
