package selsano.view.features.profile.presentation.notificationSettings

import androidx.room.p0_2

/**
 * Pairs the page event with the result of the last push-notification change.
 */
data class PageState(val pageState: NotificationSettingsViewModel.NotificationSettingsState, val pushNotificationsEnabledApiState: p0_2)
