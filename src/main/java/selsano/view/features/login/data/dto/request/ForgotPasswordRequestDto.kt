/*
 * Password reset request carrying the email, request time and reCAPTCHA token, with fields keyed
 * for Gson by their annotations.
 */
package selsano.view.features.login.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

data class ForgotPasswordRequestDto(
    @SerializedName("Email")
    val email: String,
    @SerializedName("RequestTime")
    val requestTime: String,
    @SerializedName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    @SerializedName("g-recaptcha-response")
    val gRecaptchaResponse: String,
    val screenName: String
) : NavParams
