package settings

import androidx.lifecycle.ViewModel
import app.core2.DeviceIdentity
import app.core2.MultiTypeHolder
import app.prefs.PreferencesStorage
import app.sections.AnalyticsTracker

/**
 * View model of the settings screen. The screen reads the login state from the session; logging
 * out clears the session, the push holder's external id, the cached user lists and the device id
 * override.
 */
class SettingsViewModel(
    @JvmField val holder: MultiTypeHolder,
    @JvmField val userSession: PreferencesStorage,
    @JvmField val sectionCache: AnalyticsTracker,
    @JvmField val deviceIdentity: DeviceIdentity
) : ViewModel()
