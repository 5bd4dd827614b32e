/*
 * Gson reads an "IxName" string and a "Properties" array of Property objects, and absent keys stay
 * null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class InsideControl(
    @SerializedName("IxName") val ixName: String?,
    @SerializedName("Properties") val properties: List<Property>?
)
