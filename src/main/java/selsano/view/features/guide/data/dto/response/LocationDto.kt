/*
 * Holds a line and column position read from JSON, and either one stays null when its key is
 * absent.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("column")
    val column: Int? = null,
    @SerializedName("line")
    val line: Int? = null
)
