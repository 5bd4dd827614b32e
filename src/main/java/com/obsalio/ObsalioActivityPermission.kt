/*
 * Shows one system permission prompt for the type passed in its intent, then finishes once the
 * user answers. Callers build the intent with newIntent, which adds FLAG_ACTIVITY_NEW_TASK so the
 * screen can be started from a context that is not an activity.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Asks for the permission its intent names (the web widget's background location prompt) and
 * finishes on the answer.
 */
class ObsalioActivityPermission : Activity() {
    companion object {
        const val BACKGROUND_LOCATION_PERMISSION = 1
        private const val EXTRA_TYPE = "com.obsalio.extra.permission_type"

        @JvmStatic
        fun newIntent(context: Context, type: Int): Intent =
            Intent(context, ObsalioActivityPermission::class.java).putExtra(EXTRA_TYPE, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0, which matches no type, so an intent not built by newIntent
        // closes the screen at once.
        if (intent.getIntExtra(EXTRA_TYPE, 0) == BACKGROUND_LOCATION_PERMISSION) {
            requestPermissions(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"), BACKGROUND_LOCATION_PERMISSION)
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }
}
