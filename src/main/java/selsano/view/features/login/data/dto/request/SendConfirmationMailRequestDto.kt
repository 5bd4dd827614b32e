package selsano.view.features.login.data.dto.request

import navigation.NavParams
import serialization.JsonName

/**
 * gRecaptchaResponse has no default, so every caller must supply the captcha token.
 */
data class SendConfirmationMailRequestDto(
    @field:JsonName("Email") val email: String,
    @field:JsonName("RequestTime") val requestTime: String,
    @field:JsonName("MobileEnvironment") val mobileEnvironment: String = "android",
    @field:JsonName("g-recaptcha-response") val gRecaptchaResponse: String
) : NavParams
