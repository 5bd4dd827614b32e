package selsano.view.features.login.data.dto.request

import json.JsonName
import navigation.NavParams

/**
 * Same shape as the Facebook callback, but carries a Google IdToken instead.
 */
data class GoogleLoginMobileCallbackRequestDto(
    @JsonName("IdToken")
    val idToken: String,
    @JsonName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    val screenName: String,
    @JsonName("ProviderId")
    val providerId: String
) : NavParams
