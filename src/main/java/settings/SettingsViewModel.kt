package settings

import androidx.lifecycle.ViewModel
import app.core2.DeviceIdentity
import app.core2.MultiTypeHolder
import app.prefs.PreferencesStorage
import app.sections.AnalyticsTracker

/**
 * View model of the settings screen. The screen reads the login state and user id from the
 * session; the other dependencies are taken as the view-model component hands them over.
 */
class SettingsViewModel(
    repository: MultiTypeHolder,
    @JvmField val userSession: PreferencesStorage,
    analyticsTracker: AnalyticsTracker,
    deviceIdentity: DeviceIdentity
) : ViewModel()
