/*
 * Gson maps a JSON object with capitalized keys such as "Id", "Count" and "Contents" onto these
 * nullable properties, and any missing key stays null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class DataSource(
    @SerializedName("Id") val id: String?,
    @SerializedName("IxName") val ixName: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Count") val count: Int?,
    @SerializedName("Contents") val contents: List<Content>?
)
