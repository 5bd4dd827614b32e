package selsano.view.features.login.data.dto.request

import json.JsonName
import navigation.NavParams

/**
 * The email property goes under the "UserName" key, so the property name differs from the wire
 * field.
 */
data class LoginRequestDto(
    @JsonName("RequestTime")
    val requestTime: String,
    @JsonName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    @JsonName("LoginApiKey")
    val loginApiKey: String,
    @JsonName("UserName")
    val email: String,
    @JsonName("Password")
    val password: String,
    val screenName: String,
    @JsonName("ProviderId")
    val providerId: String
) : NavParams
