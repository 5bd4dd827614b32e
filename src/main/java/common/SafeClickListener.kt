package common

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click coming within a second of the last one it handled, so a
 * double tap runs the action once.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) return@setOnClickListener
        lastClickTime = now
        onSafeClick(it)
    }
}
