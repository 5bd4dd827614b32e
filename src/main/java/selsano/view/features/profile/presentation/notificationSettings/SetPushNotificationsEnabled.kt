/*
 * Switches push notifications for a topic on or off. The private function sends the request
 * through the use case's remote data source. On success it saves the choice to preferences and
 * publishes a success PageState. SetPushNotificationsEnabled wraps that call as a suspend block
 * taking a CoroutineScope, with the view model, id and flag bound in advance so it can be launched
 * later.
 */
package selsano.view.features.profile.presentation.notificationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.model2.NotificationSettingsParams
import app.model2.PushNotificationsSuccess
import app.model2.PushNotificationsUiModel
import app.home.api.HomeRemoteDataSource
import result.Failure
import result.Success

private suspend fun NotificationSettingsViewModel.setPushNotificationsEnabled(topic: String, enabled: Boolean) {
    // The push use case (AppLogger kind 9) hands the request to HomeRemoteDataSource.
    when ((pushNotificationsUseCase.delegate as HomeRemoteDataSource).setPushNotificationsEnabled(NotificationSettingsParams(topic, enabled), events, true)) {
        is Failure, null -> Unit
        is Success -> {
            // Written only after a successful response, so the saved flag that seeds the switch
            // matches what was accepted; a failure or null result leaves it unchanged.
            session.prefs.edit().putBoolean("push_notifications_enabled", enabled).apply()
            // The cast needs the store to already hold a notification settings PageState.
            stateStore.update {
                (it as PageState).copy(
                    pageState = NotificationSettingsViewModel.NotificationSettingsState.SET_PUSH_NOTIFICATIONS_ENABLED_RESPONSE_RECEIVED,
                    pushNotificationsEnabledApiState = PushNotificationsSuccess(PushNotificationsUiModel(enabled))
                )
            }
        }
    }
}

/**
 * The block the push switch launches (see AppLogger.onEnabledChanged): sets push notifications
 * for the user extId on or off.
 */
class SetPushNotificationsEnabled(
    private val viewModel: NotificationSettingsViewModel,
    private val extId: String,
    private val enabled: Boolean,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * extId is sent as the topic.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setPushNotificationsEnabled(extId, enabled)
}
