package selsano.view.features.profile.presentation.notificationSettings

import ui.notifications.NotificationSettingsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.base.HiltBaseFragment
import app.binding.FragmentNotificationSettingsBinding
import kotlinx.coroutines.launch

class NotificationSettingsFragment : HiltBaseFragment<FragmentNotificationSettingsBinding>(17) {

    private val settingsViewModel : NotificationSettingsViewModel by viewModels()

    /**
     * Lazy, so one adapter is kept for the fragment's lifetime; each toggle is forwarded to the
     * view model.
     */
    private val adapter by lazy { NotificationSettingsAdapter { params -> getViewModel().toggleNotificationTopic(params) } }

    override fun getViewModel(): NotificationSettingsViewModel  = settingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            btnLogin.setOnClickListener { navigateToAuthOptions() }
            btnBack.setOnClickListener { popBackStack() }
        }

        binding?.recyclerViewNotification?.adapter = adapter

        binding?.apply {
                // Guests see neither the list nor the warning, and no topics are fetched for them.
                val isGuest = !getViewModel().session.isLoggedIn()

                recyclerViewNotification.isVisible = isGuest.not()
                tvWarning.isVisible = isGuest.not()

                if (isGuest.not()) {
                    // Tied to the view lifecycle, so the fetch is cancelled when the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        getViewModel().fetchNotificationTopics()
                    }
                }
        }

        binding?.apply {
            switchMainNotification.apply {
                // Set before the listener is attached, so restoring the stored value, false if
                // never stored, does not trigger a change request.
                isChecked = getViewModel().session.prefs.getBoolean("push_notifications_enabled", false)
                setOnCheckedChangeListener { _, isChecked ->
                    getViewModel().setPushNotificationsEnabled(isChecked)
                }
            }
        }
        
        collectInViewLifecycle(getViewModel().stateAdapter) { state ->
            when (state.pageState) {
                NotificationSettingsViewModel.NotificationSettingsState.SET_PUSH_NOTIFICATIONS_ENABLED_RESPONSE_RECEIVED -> {
                    // Only a failure gives feedback, as a toast.
                    state.pushNotificationsEnabledApiState.handleStateAlwaysSuccess(
                        success = { },
                        failure = { e -> requireContext().showApiErrorToast(e.error) },
                    )
                }
                else -> Unit
            }
        }

    }

}
