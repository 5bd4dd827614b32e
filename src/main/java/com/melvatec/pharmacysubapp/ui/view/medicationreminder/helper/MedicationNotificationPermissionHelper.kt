/*
 * Checks whether the app may post notifications, decides when to ask for the runtime permission or
 * show a reminder prompt, and opens the system notification settings. Two preference keys carry
 * state between calls: whether the permission was ever requested and when the weekly prompt was
 * last shown. Callers must call markNotificationPermissionRequested and markWeeklyPromptShown for
 * the checks to take effect.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.Objects

object MedicationNotificationPermissionHelper {

    const val NOTIFICATION_PERMISSION: String = Manifest.permission.POST_NOTIFICATIONS
    private const val KEY_NOTIFICATION_PERMISSION_REQUESTED = "pill_notification_permission_requested"
    private const val KEY_NOTIFICATION_PERMISSION_PROMPT_SHOWN_AT = "pill_notification_permission_prompt_shown_at"
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000.
     */
    private const val WEEK_INTERVAL_MILLIS: Long = 604800000L

    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationsEnabledAtChannel = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (!notificationsEnabledAtChannel) {
            return false
        }

        // Before API 33 there is no runtime notification permission, so the app-level switch alone
        // decides. From API 33 the permission must also be granted; 0 is
        // PackageManager.PERMISSION_GRANTED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                NOTIFICATION_PERMISSION
            ) == 0
        } else {
            true
        }
    }

    fun canRequestNotificationPermission(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false
        }
        if (areNotificationsEnabled(activity)) {
            return false
        }

        val hasRequested = PreferencesHelper(activity.applicationContext)
            .getBoolean(KEY_NOTIFICATION_PERMISSION_REQUESTED, false)

        // Allows the first request unconditionally. After that, it allows a request only while the
        // system still asks for a rationale. Otherwise it returns false, and the settings screen
        // is the remaining route.
        return !hasRequested || ActivityCompat.shouldShowRequestPermissionRationale(activity, NOTIFICATION_PERMISSION)
    }

    fun markNotificationPermissionRequested(context: Context) {
        PreferencesHelper(Objects.requireNonNull(context.applicationContext))
            .saveBoolean(KEY_NOTIFICATION_PERMISSION_REQUESTED, true)
    }

    fun markWeeklyPromptShown(context: Context, timestampMillis: Long = System.currentTimeMillis()) {
        PreferencesHelper(Objects.requireNonNull(context.applicationContext))
            .saveLong(KEY_NOTIFICATION_PERMISSION_PROMPT_SHOWN_AT, timestampMillis)
    }

    fun shouldShowWeeklyPrompt(context: Context, nowMillis: Long = System.currentTimeMillis()): Boolean {
        if (areNotificationsEnabled(context)) {
            return false
        }

        val lastShownAt = PreferencesHelper(Objects.requireNonNull(context.applicationContext))
            .getLong(KEY_NOTIFICATION_PERMISSION_PROMPT_SHOWN_AT, 0L)

        // A missing timestamp (0) always allows the prompt. Otherwise exactly seven days or more
        // must have passed: shown three days ago gives false, and a gap of 604800000 gives true.
        return lastShownAt <= 0L || (nowMillis - lastShownAt) >= WEEK_INTERVAL_MILLIS
    }

    fun openAppNotificationSettings(context: Context) {
        val appPackage = context.packageName
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, appPackage)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", appPackage, null)
            }
        }

        // Starting an activity from a non-Activity context requires a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }
}
