package com.dailymotion.player.android.sdk.consent

import android.content.Context
import android.preference.PreferenceManager
import com.dailymotion.player.android.sdk.PlayerLogger

/**
 * Reads the IAB TCF consent string the app's consent platform stored in the default preferences.
 */
internal class ConsentManager(private val logTag: String) {
    var consentString: String? = null
        private set

    @Suppress("DEPRECATION")
    fun loadConsentString(context: Context) {
        consentString = PreferenceManager.getDefaultSharedPreferences(context).getString(TCF_KEY, null)
        PlayerLogger.validateMessage("[$logTag] Consent string loaded: ${consentString != null}")
    }

    private companion object {
        const val TCF_KEY = "IABTCF_TCString"
    }
}
