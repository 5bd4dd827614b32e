/*
 * Holds a settable, nullable page-logging callback taking a name and an activity.
 */
package com.lorlemex.norlavik.namazmodule.view.base

import android.app.Activity

object QiblaLoggingConfig {

    var pageLogger: ((String, Activity) -> Unit)? = null
}
