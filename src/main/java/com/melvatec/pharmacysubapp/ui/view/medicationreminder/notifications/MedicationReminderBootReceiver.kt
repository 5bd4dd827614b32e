/*
 * Re-runs the seven-day medication reminder sync when any of seven broadcast actions arrives: the
 * app's own sync action, boot, locked boot, package replacement, or a time, timezone or date
 * change. Any other action is ignored. The sync runs on an IO coroutine, and goAsync keeps the
 * broadcast open until it finishes.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Re-syncs the medication reminder alarms after boot, app update, clock changes or an explicit sync request.
class MedicationReminderBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // The app's sync action is built from the package name, so it reads differently for each
        // installed package.
        val isMedicationReminderBootAction = action == syncMedicationRemindersAction(context) ||
            action == Intent.ACTION_BOOT_COMPLETED ||
            action == Intent.ACTION_LOCKED_BOOT_COMPLETED ||
            action == Intent.ACTION_MY_PACKAGE_REPLACED ||
            action == Intent.ACTION_TIME_CHANGED ||
            action == Intent.ACTION_TIMEZONE_CHANGED ||
            action == Intent.ACTION_DATE_CHANGED
        if (!isMedicationReminderBootAction) return
        // The broadcast stays pending after onReceive returns; finish in the finally block closes
        // it even if the sync throws.
        val pendingResult = goAsync()
        // The coroutine outlives onReceive, so it keeps the application context rather than the
        // receiver's.
        val appContext = context.applicationContext
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        fun syncMedicationRemindersAction(context: Context): String =
            context.packageName + ".ACTION_SYNC_MEDICATION_REMINDERS"
    }
}
