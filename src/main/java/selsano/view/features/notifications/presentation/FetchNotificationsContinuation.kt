package selsano.view.features.notifications.presentation

import selsano.view.common.components.feature.NotificationsViewData
import kotlinx.coroutines.flow.update
import notification.ui.ErrorState
import notification.Success

/**
 * Suspends for the fetch, then writes the result into the page state in a single update.
 */
suspend fun AboutData.fetchNotifications() {
    val pageState1 = pageState
    val notifications = analytics.b.getNotifications(
        loginState,
        prefs.getUserEmail(),
        "NotificationsFragment",
        true
    )

    // Both outcomes set the same event, so observers react to the response whether it failed or
    // not.
    when (notifications) {
        is result.Failure -> pageState1.update {
            it.copy(
                event = AboutData.ExploreAction.NOTIFICATION_RESPONSE_RECEIVED,
                notificationList = ErrorState(errorMessage = notifications.error)
            )
        }

        is result.Success -> pageState1.update {
            it.copy(
                event = AboutData.ExploreAction.NOTIFICATION_RESPONSE_RECEIVED,
                notificationList = Success(notifications.data.apply {
                    // Items are changed in place and the list from map is discarded; a null data
                    // or list skips formatting.
                    this?.mappingData?.map {
                        // Only NotificationsViewData entries get their times reformatted.
                        if (it is NotificationsViewData) {
                            it.time = host.formatPublishedAgo(it.time ?: "")
                            it.obsalioPushDate = host.formatPublishedAgo(it.obsalioPushDate ?: "")
                        }
                    }
                }
                )
            )
        }
    }
}
