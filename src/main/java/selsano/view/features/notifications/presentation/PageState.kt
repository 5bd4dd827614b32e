/*
 * Screen state pairing the last event with the notifications result.
 */
package selsano.view.features.notifications.presentation

import app.codeless.ActionState

data class PageState(val event: NotificationsViewModel.NotificationScreenState, val notificationList: ActionState)
