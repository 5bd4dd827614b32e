@file:JvmName("k0_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.google.firebase.sessions

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.util.Objects
import com.google.android.gms.common.util.ProcessUtils

/** Lists the running processes that share this app's uid, marking the default process. */
fun Context.a(): List<ProcessDetails> {
    // Only processes with this app's uid are kept. A null process name throws from requireNonNull
    // rather than being skipped.
    val currentUid = applicationInfo.uid
    val currentProcessName = applicationInfo.processName
    val runningProcesses =
        getSystemService(Context.ACTIVITY_SERVICE)
            ?.let { it as? ActivityManager }
            ?.runningAppProcesses
            ?: listOf()
    return runningProcesses
        .filterNotNull()
        .filter { it.uid == currentUid }
        .map {
            ProcessDetails(
                Objects.requireNonNull(it.processName),
                it.pid,
                it.importance,
                it.processName == currentProcessName,
            )
        }
}

/**
 * Returns the current process name, or an empty string when every lookup fails. On P and later, a
 * null from Application.getProcessName falls through to ProcessUtils.getMyProcessName.
 */
fun b(): String {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) return Process.myProcessName()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()?.let { return it }
    }
    return ProcessUtils.getMyProcessName() ?: ""
}
