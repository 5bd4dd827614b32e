/*
 * Gson maps the capitalized keys onto nullable properties, and "SelectValues" becomes a mutable
 * ArrayList of SelectValue, or null when absent.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class Property(
    @SerializedName("IxName") val ixName: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Value") val value: String?,
    @SerializedName("SelectValues") val selectValues: ArrayList<SelectValue>?
)
