/*
 * Carries the optional "Id" of a broadcast stream object read from JSON.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName

data class BoardCastStreamDto(
    @SerializedName("Id")
    val id: String?
)
