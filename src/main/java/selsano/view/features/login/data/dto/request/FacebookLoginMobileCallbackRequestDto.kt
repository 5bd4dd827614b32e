package selsano.view.features.login.data.dto.request

import json.JsonName
import navigation.NavParams

/**
 * The Facebook access token goes under "access_token", and mobileEnvironment defaults to "android"
 * unless overridden.
 */
data class FacebookLoginMobileCallbackRequestDto(
    @JsonName("access_token")
    val accessToken: String,
    @JsonName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    val screenName: String,
    @JsonName("ProviderId")
    val providerId: String
) : NavParams
