package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * success stays null when its key is absent, distinct from false.
 */
data class SetPushNotificationsEnabledResponseDto(
    @field:JsonName("extId") val success: Boolean? = null,
)
