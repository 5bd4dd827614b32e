/*
 * Internal helpers: run a block ignoring exceptions, reduce an Optional string to a non-empty
 * value or null, compare two Optional strings, and unwrap a View's context chain to its Activity
 * or null.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.obsalio.internal.Optional

internal fun ignoreException(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        // ignore
    }
}

internal fun nonEmpty(optional: Optional<String>?): String? {
    return if (optional != null && optional.isPresent()) {
        val unwrapped = optional.get()
        if (unwrapped != null && unwrapped.isNotEmpty()) unwrapped else null
    } else null
}

internal fun contentEquals(a: Optional<String>?, b: Optional<String>?): Boolean {
    // True when presence matches and, if both are present, the values are equal; a null Optional
    // does not match an absent one.
    return (a?.isPresent == b?.isPresent) && (a == null || !a.isPresent || a.get() == b?.get())
}

internal fun View.findActivity(): Activity? {
    var context: Context? = this.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
