package selsano.view.features.login.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

/**
 * Every field carries a SerializedName key, so renaming a Kotlin property leaves the request's keys
 * unchanged. mobileEnvironment, isMobileBrowser and ipAddress take their defaults unless the
 * caller passes them.
 */
data class RegisterRequestDto(
    @field:SerializedName("Name") val name: String,
    @field:SerializedName("LastName") val lastName: String,
    @field:SerializedName("Email") val email: String,
    @field:SerializedName("Password") val password: String,
    @field:SerializedName("ConfirmPassword") val confirmPassword: String,
    @field:SerializedName("RequestTime") val requestTime: String,
    @field:SerializedName("MobileEnvironment") val mobileEnvironment: String = "android",
    @field:SerializedName("LoginApiKey") val loginApiKey: String,
    @field:SerializedName("PrivacyPolicy") val privacyPolicy: Boolean,
    @field:SerializedName("MembershipAgreement") val membershipAgreement: Boolean,
    @field:SerializedName("IsMobileBrowser") val isMobileBrowser: Boolean = true,
    @field:SerializedName("IpAddress") val ipAddress: String = "127.0.0.1"
) : NavParams
