/*
 * Sends screen names to PharmacyLoggingConfig.pageLogger; skipped when no logger is set or a
 * fragment has no activity.
 */
package com.melvatec.pharmacysubapp.utils.extentions

import android.app.Activity
import androidx.fragment.app.Fragment
import com.melvatec.pharmacysubapp.utils.PharmacyLoggingConfig

fun Fragment.logScreen(screen: String) {
    val activity = activity ?: return
    PharmacyLoggingConfig.pageLogger?.invoke(screen, activity)
}

fun Activity.logScreen(screen: String) {
    PharmacyLoggingConfig.pageLogger?.invoke(screen, this)
}
