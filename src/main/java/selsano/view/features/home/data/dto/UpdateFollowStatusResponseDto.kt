/*
 * Result of a follow update, read from the lowercase keys success and message.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateFollowStatusResponseDto(
    @field:SerializedName("success") val success: Boolean? = null,
    @field:SerializedName("message") val message: String? = null,
)
