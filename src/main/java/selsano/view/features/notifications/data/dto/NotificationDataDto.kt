/*
 * Holds the list of notification results; the list itself may be null.
 */
package selsano.view.features.notifications.data.dto

data class NotificationDataDto(
    val result: List<NotificationResultDto>?,
)
