package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * extId has no default, so every request must supply one.
 */
data class SetPushNotificationsEnabledRequestDto(
    @field:JsonName("extId") val extId: String,
)
