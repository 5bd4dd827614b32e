/*
 * Gson reads the three string keys "Description", "Section" and "Title", and any key missing from
 * the JSON stays null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("Description") val description: String?,
    @SerializedName("Section") val section: String?,
    @SerializedName("Title") val title: String?
)
