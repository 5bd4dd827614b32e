/*
 * Credential login request; Gson sends each field under its annotated key, and screenName, lacking
 * one, under its property name.
 */
package selsano.view.features.login.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

data class LoginRequestDto(
    @SerializedName("RequestTime")
    val requestTime: String,
    @SerializedName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    @SerializedName("LoginApiKey")
    val loginApiKey: String,
    @SerializedName("UserName")
    val email: String,
    @SerializedName("Password")
    val password: String,
    val screenName: String,
    @SerializedName("ProviderId")
    val providerId: String
) : NavParams
