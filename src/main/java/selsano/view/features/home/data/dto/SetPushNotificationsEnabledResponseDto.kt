/*
 * Response body with one nullable Boolean, left null when the key is absent.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class SetPushNotificationsEnabledResponseDto(
    @field:SerializedName("extId") val success: Boolean? = null,
)
