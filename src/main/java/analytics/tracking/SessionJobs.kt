package analytics.tracking

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlinx.coroutines.delay

/**
 * The background jobs of the Capra tracker.
 */

/**
 * Sends what is queued every flushIntervalMillis, for as long as the sender's scope lives.
 */
suspend fun flushPeriodically(sender: EventSender) {
    while (true) {
        delay(sender.flushIntervalMillis)
        sender.flush()
    }
}

/**
 * Runs while the app is in the foreground: each time no activity was marked for timeoutMillis, the
 * value goes back to its base and the reset is counted; markSessionActive starts the wait over.
 */
suspend fun runTimer(timer: SessionTimer) {
    while (true) {
        delay(timer.timeoutMillis)
        if (System.currentTimeMillis() - timer.lastActiveTime >= timer.timeoutMillis) {
            timer.lastValue = timer.baseValue
            timer.resetCount++
        }
    }
}

/**
 * Screen size in pixels as (width, height), from the default display.
 */
@Suppress("DEPRECATION")
fun screenSize(context: Context): Pair<Int, Int> {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
}
