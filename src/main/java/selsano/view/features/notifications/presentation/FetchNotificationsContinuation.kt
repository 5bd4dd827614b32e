package selsano.view.features.notifications.presentation

import selsano.view.common.components.feature.NotificationsViewData
import kotlinx.coroutines.flow.update
import notification.ui.ErrorState
import notification.ui.NotificationsUiModel
import notification.ui.Success
import app.core2.MultiTypeHolder
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Suspends for the fetch, then writes the result into the page state in a single update.
 */
suspend fun NotificationsViewModel.fetchNotifications() {
    val pageState1 = mutableUiState
    // The notifications holder (MultiTypeHolder kind 28) sits in the notificationsSource bridge built for this
    // view model; the user is asked for by the stored e-mail.
    val notifications = (notificationsSource.delegate as MultiTypeHolder).fetchNotifications(
        preferencesStorage.getUserEmail(),
        state,
        true
    )

    // Both outcomes set the same event, so observers react to the response whether it failed or
    // not.
    when (notifications) {
        is result.Failure -> pageState1.update {
            (it as PageState).copy(
                event = NotificationsViewModel.NotificationScreenState.NOTIFICATION_RESPONSE_RECEIVED,
                notificationList = ErrorState(notifications.error)
            )
        }

        is result.Success -> pageState1.update {
            (it as PageState).copy(
                event = NotificationsViewModel.NotificationScreenState.NOTIFICATION_RESPONSE_RECEIVED,
                notificationList = Success((notifications.data as NotificationsUiModel?).apply {
                    // Items are changed in place and the list from map is discarded; a null data
                    // or list skips formatting.
                    this?.mappingData?.map {
                        // Only NotificationsViewData entries get their times reformatted.
                        if (it is NotificationsViewData) {
                            it.time = formatPublishedAgo(it.time ?: "")
                            it.obsalioPushDate = formatPublishedAgo(it.obsalioPushDate ?: "")
                        }
                    }
                }
                )
            )
        }

        null -> {}
    }
}

/**
 * How long ago an ISO date-time, with or without a zone offset, was ("5 dakika önce"); a value
 * that does not parse is returned as it is.
 */
private fun formatPublishedAgo(date: String): String {
    val published = runCatching {
        OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }.getOrNull()
        ?: runCatching { LocalDateTime.parse(date.substringBefore('Z').substringBefore('+')) }.getOrNull()
        ?: return date
    val elapsed = Duration.between(published, LocalDateTime.now())
    return when {
        elapsed.toMinutes() < 1 -> "az önce"
        elapsed.toHours() < 1 -> "${elapsed.toMinutes()} dakika önce"
        elapsed.toDays() < 1 -> "${elapsed.toHours()} saat önce"
        else -> "${elapsed.toDays()} gün önce"
    }
}
