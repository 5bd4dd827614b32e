package com.obsalio

import android.app.Activity
import kotlinx.coroutines.delay

/** Closes a popup once its time limit ("ptl", in seconds) has passed. */
internal suspend fun dismissAfterTimeout(seconds: Int, activity: Activity) {
    delay(seconds * 1000L)
    activity.finish()
}
