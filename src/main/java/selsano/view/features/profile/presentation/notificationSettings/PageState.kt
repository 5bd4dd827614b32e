/*
 * Holds the notification settings screen's last event and its push notification result.
 */
package selsano.view.features.profile.presentation.notificationSettings

import app.model2.PushNotificationsState

data class PageState(val pageState: NotificationSettingsViewModel.NotificationSettingsState, val pushNotificationsEnabledApiState: PushNotificationsState)
