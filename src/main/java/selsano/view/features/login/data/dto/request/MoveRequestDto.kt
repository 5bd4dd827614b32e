package selsano.view.features.login.data.dto.request

import json.JsonName
import navigation.NavParams

/**
 * Unlike the other requests, this one has no MobileEnvironment field or default.
 */
data class MoveRequestDto(
    @JsonName("GuestId")
    val guestId: String,
    @JsonName("VoltranId")
    val voltranId: String,
    val screenName: String
) : NavParams
