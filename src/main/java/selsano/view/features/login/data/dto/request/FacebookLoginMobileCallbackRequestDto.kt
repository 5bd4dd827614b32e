/*
 * Facebook mobile login callback request; Gson writes each field under its annotated key.
 */
package selsano.view.features.login.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

data class FacebookLoginMobileCallbackRequestDto(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("MobileEnvironment")
    val mobileEnvironment: String = "android",
    val screenName: String,
    @SerializedName("ProviderId")
    val providerId: String
) : NavParams
