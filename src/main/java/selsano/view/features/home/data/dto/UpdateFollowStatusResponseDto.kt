package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * Either field may be null; success null means the outcome is unknown.
 */
data class UpdateFollowStatusResponseDto(
    @field:JsonName("success") val success: Boolean? = null,
    @field:JsonName("message") val message: String? = null,
)
