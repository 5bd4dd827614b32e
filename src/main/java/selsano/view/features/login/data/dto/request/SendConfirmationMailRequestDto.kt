/*
 * Holds an email confirmation-mail request, with each JSON key fixed by SerializedName; it also
 * implements NavParams.
 */
package selsano.view.features.login.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

data class SendConfirmationMailRequestDto(
    @field:SerializedName("Email") val email: String,
    @field:SerializedName("RequestTime") val requestTime: String,
    @field:SerializedName("MobileEnvironment") val mobileEnvironment: String = "android",
    @field:SerializedName("g-recaptcha-response") val gRecaptchaResponse: String
) : NavParams
