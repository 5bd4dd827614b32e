package com.melvatec.pharmacysubapp.utils

import android.app.Activity

/**
 * Where the module reports screen views (screen path, activity); the host app may set it.
 */
object PharmacyLoggingConfig {
    var pageLogger: ((String, Activity) -> Unit)? = null
}
