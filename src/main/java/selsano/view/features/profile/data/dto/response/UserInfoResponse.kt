package selsano.view.features.profile.data.dto.response

import json.JsonName

/**
 * All fields are nullable, so callers must handle a missing result.
 */
data class UserInfoResponse(
    @JsonName("hasError")
    val hasError: Boolean?,
    @JsonName("errors")
    val errors: List<Any?>?,
    @JsonName("result")
    val result: Result?
)
