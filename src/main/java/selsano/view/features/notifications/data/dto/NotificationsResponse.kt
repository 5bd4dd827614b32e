/*
 * Wraps the notification payload in a single nullable data field.
 */
package selsano.view.features.notifications.data.dto

data class NotificationsResponse(
    val data: NotificationDataDto?
)
