package selsano.view.features.login.data.dto.request

import json.JsonName
import navigation.NavParams

data class ForgotPasswordRequestDto(
    @JsonName("Email")
    val email: String,
    @JsonName("RequestTime")
    val requestTime: String,
    @JsonName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    @JsonName("g-recaptcha-response")
    val gRecaptchaResponse: String,
    val screenName: String
) : NavParams
