/*
 * Request body holding one required extId string, serialized by Gson as extId.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class SetPushNotificationsEnabledRequestDto(
    @field:SerializedName("extId") val extId: String,
)
