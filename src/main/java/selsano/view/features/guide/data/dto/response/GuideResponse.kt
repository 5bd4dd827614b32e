/*
 * Top-level guide reply holding the payload in data and any failures in errors; either may be
 * null.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName

data class GuideResponse(
    @SerializedName("data")
    val data: DataDto? = null,
    @SerializedName("errors")
    val errors: List<GuideError>? = null
)
