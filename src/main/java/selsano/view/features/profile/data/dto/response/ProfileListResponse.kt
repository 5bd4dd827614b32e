package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * The top-level data field is nullable and needs a null check before use.
 */
data class ProfileListResponse(
    @JsonName("data") val data: Data?
)
