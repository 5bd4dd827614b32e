package app.reminder2

import android.util.Log
import app.callbacks.AppLogger
import app.compat.DelegatingHandler
import app.core2.MultiTypeHolder
import app.prefs.PreferencesStorage
import com.obsalio.Obsalio
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.metadata.UserMetadataRequest
import app.reminder.ReminderSyncCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import result.ApiResult

class ReminderManager(holder: MultiTypeHolder, val session: PreferencesStorage, val reminderStore: DelegatingHandler, val notifier: AppLogger) {
    /**
     * Nothing runs when the external id is null or empty. Otherwise a coroutine on scope logs the
     * stored metadata.
     */
    fun scheduleReminder(scope: CoroutineScope) {
        Log.d(
            ReminderManager::class.simpleName,
            "ReminderManager -> externalId " + Obsalio.getCurrentExternalId()
        )
        val currentExternalId = Obsalio.getCurrentExternalId()
        // Reminders are only handled for a user known to Obsalio
        if (!currentExternalId.isNullOrEmpty()) {
            scope.launch {
                notifier.debug("ReminderManager -> scheduleReminder -> metadata  ${getStoredMetadata()}")
            }
        }
    }

    /**
     * A copy is returned because the set from getStringSet must not be modified. A missing key
     * gives an empty set.
     */
    fun getStoredMetadata(): Set<String> {
        val preferences = session.prefs
        val defaultMetadata = emptySet<String>()
        val stringSet = preferences.getStringSet("user_metadata_for_reminder", defaultMetadata)
        return (stringSet ?: defaultMetadata).toMutableSet()
    }

    /**
     * onSuccess is never invoked when there is no external id, so callers must not wait on it.
     */
    fun sendMetadataReminder(scope: CoroutineScope, trackingParams: TrackingParams, removeReminder: Boolean, onSuccess: (String) -> Unit) {
        val currentExternalId = Obsalio.getCurrentExternalId()
        if (!currentExternalId.isNullOrEmpty()) {
            scope.launch {
                // The flag is the reminder's new state as the callers pass it (true sets it, false removes it).
                ReminderSyncCoroutine().sendMetadata(this@ReminderManager, trackingParams, removeReminder) { if (it) onSuccess(toMetadataString(trackingParams)) }
            }
        }
    }

    /** ReminderSyncCoroutine's update call: the notifier is the update-user-metadata use case (AppLogger kind 1, usermeta/add|delete). */
    val dataLayerHelper: ReminderManager get() = this

    suspend fun fetchEndpointData(request: UserMetadataRequest): ApiResult<*> =
        notifier.invoke(request, MutableStateFlow<Any?>(null), false) as ApiResult<*>

    /** The reminders stored on this device, as their metadata strings. */
    val reminderSeen: Set<String> get() = getStoredMetadata()

    /** Where ReminderSyncCoroutine keeps the reminders: the session's preferences. */
    val dataStoreManager: ReminderManager get() = this

    fun saveReminderSeen(reminders: Set<String>) = session.setUserMetadataForReminder(reminders)

    companion object {
        @JvmStatic
        fun toMetadataString(params: TrackingParams): String {
            return "${params.second},${params.first},${params.third}"
        }

        /** The same string for a reminder (ReminderSyncCoroutine's name). */
        @JvmStatic
        fun createMetadataString(reminder: TrackingParams): String = toMetadataString(reminder)
    }
}
