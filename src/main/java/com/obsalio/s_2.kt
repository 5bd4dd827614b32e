package com.obsalio

import app.analytics.TypedHolder
import app.core2.BaseBottomSheetFragment
import app.core2.BaseFragment2
import app.prefs.PreferencesStorage
import app.ui.model.NotificationsAdapterUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import selsano.view.R
import selsano.view.core.MainActivity
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel

/**
 * Suspend blocks the screens and holders launch, switched by kind: 3 draws the series page's watch
 * button again from its page state (the show detail stays as drawn, with the tab the user chose),
 * 9 lists the followed shows as notification settings, 14 and 15 end an expired session seen on a
 * bottom sheet or a screen, 16 refreshes the session.
 */
class s_2(private val target: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> {
            val fragment = target as SeriesDetailFragment
            fragment.getViewModel().pageState.collect { state ->
                // Only the last content's part is drawn again: drawing the show detail again would bind
                // a new tab pager and lose the tab the user chose.
                when (state.pageState) {
                    SeriesDetailViewModel.PageStatus.LAST_CONTENT_URL_RECEIVED -> fragment.renderState(state.lastContentApiState)
                    else -> Unit
                }
            }
        }
        9 -> {
            val viewModel = target as NotificationSettingsViewModel
            // A followed show gets notifications; they can be switched only while push is enabled.
            val pushEnabled = viewModel.session.prefs.getBoolean("push_notifications_enabled", false)
            viewModel.notificationService.followList.objects.map {
                NotificationsAdapterUiModel(it.contentId ?: it.id, it.contentType, it.title, it.coverImageUrl ?: it.image, true, pushEnabled, it.url.orEmpty())
            }
        }
        14 -> endSession((target as BaseBottomSheetFragment).requireActivity() as MainActivity)
        15 -> endSession((target as BaseFragment2<*>).requireMainActivity())
        16 -> {
            // The tree names no refresh endpoint: the stored tokens are dropped, so the request
            // is not retried and the screen ends the session.
            clearTokens((target as TypedHolder).value as PreferencesStorage)
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    /** The session expired: the tokens go, as on logout, and the login screen opens. */
    private fun endSession(activity: MainActivity) {
        clearTokens(activity.preferencesManager)
        activity.navController.navigate(R.id.loginFragment)
    }

    private fun clearTokens(storage: PreferencesStorage) {
        storage.prefs.edit().putString("token", null).putString("refresh_token", null).apply()
    }
}
