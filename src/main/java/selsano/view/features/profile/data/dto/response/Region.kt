/*
 * Gson reads "IxName" and a "Controls" array of Control objects, and missing keys leave these
 * properties null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("IxName") val ixName: String?,
    @SerializedName("Controls") val controls: List<Control>?
)
