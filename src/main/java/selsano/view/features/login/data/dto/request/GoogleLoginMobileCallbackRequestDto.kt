/*
 * Google mobile login callback request sending the ID token and provider id under Gson's annotated
 * keys.
 */
package selsano.view.features.login.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

data class GoogleLoginMobileCallbackRequestDto(
    @SerializedName("IdToken")
    val idToken: String,
    @SerializedName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    val screenName: String,
    @SerializedName("ProviderId")
    val providerId: String
) : NavParams
