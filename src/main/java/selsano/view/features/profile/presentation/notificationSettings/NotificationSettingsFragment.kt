package selsano.view.features.profile.presentation.notificationSettings

import ui.notifications.NotificationSettingsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.fragment.base.HiltBaseFragment
import app.binding.FragmentNotificationSettingsBinding
import app.callbacks.AppLogger
import notifications.NotificationSettingsClickListener

class NotificationSettingsFragment : HiltBaseFragment<FragmentNotificationSettingsBinding>(17) {

    private val settingsViewModel : NotificationSettingsViewModel by viewModels()

    /**
     * Lazy, so one adapter is kept for the fragment's lifetime. No source for the followed series'
     * notification topics exists yet, so the rows' callbacks do nothing.
     */
    private val adapter by lazy { NotificationSettingsAdapter({ _: Any?, _: Any? -> }, { _: Any? -> }) }

    override fun getViewModel(): NotificationSettingsViewModel  = settingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            btnDiscoverSeries.setOnClickListener(NotificationSettingsClickListener(this@NotificationSettingsFragment, 1))
            ivBack.setOnClickListener(NotificationSettingsClickListener(this@NotificationSettingsFragment, 0))
        }

        binding?.rvSeriesAndPrograms?.adapter = adapter

        binding?.apply {
                // Guests see neither the list nor the warning, and no topics are fetched for them.
                val isGuest = !getViewModel().session.hasToken()

                rvSeriesAndPrograms.isVisible = isGuest.not()
                tvSeriesAndPrograms.isVisible = isGuest.not()

        }

        binding?.apply {
            sbAllNotifications.apply {
                // Set before the listener is attached, so restoring the stored value, false if
                // never stored, does not trigger a change request.
                isChecked = getViewModel().session.prefs.getBoolean("push_notifications_enabled", false)
                // The push switch role of AppLogger (its onEnabledChanged does not depend on kind).
                setOnCheckedChangeListener(AppLogger(this@NotificationSettingsFragment, 9))
            }
        }
        
        collectInViewLifecycle(getViewModel().stateAdapter) { state ->
            when ((state as PageState).pageState) {
                NotificationSettingsViewModel.NotificationSettingsState.SET_PUSH_NOTIFICATIONS_ENABLED_RESPONSE_RECEIVED -> {
                    // Success gives no feedback; a failure emits no event (SetPushNotificationsEnabled).
                }
                else -> Unit
            }
        }

    }

}
