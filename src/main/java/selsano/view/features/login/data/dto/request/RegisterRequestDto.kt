package selsano.view.features.login.data.dto.request

import navigation.NavParams
import serialization.JsonName

/**
 * Every field carries a JsonName key, so renaming a Kotlin property leaves the request's keys
 * unchanged. mobileEnvironment, isMobileBrowser and ipAddress take their defaults unless the
 * caller passes them.
 */
data class RegisterRequestDto(
    @field:JsonName("Name") val name: String,
    @field:JsonName("LastName") val lastName: String,
    @field:JsonName("Email") val email: String,
    @field:JsonName("Password") val password: String,
    @field:JsonName("ConfirmPassword") val confirmPassword: String,
    @field:JsonName("RequestTime") val requestTime: String,
    @field:JsonName("MobileEnvironment") val mobileEnvironment: String = "android",
    @field:JsonName("LoginApiKey") val loginApiKey: String,
    @field:JsonName("PrivacyPolicy") val privacyPolicy: Boolean,
    @field:JsonName("MembershipAgreement") val membershipAgreement: Boolean,
    @field:JsonName("IsMobileBrowser") val isMobileBrowser: Boolean = true,
    @field:JsonName("IpAddress") val ipAddress: String = "127.0.0.1"
) : NavParams
