package sdk

import android.content.Context
import com.facebook.FacebookSdk

/** The application context the Facebook SDK was set up with, as the app-event store reads it. */
object AppContextHolder {
    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()

    /** The lock the SDK's logging-behaviour checks take (app.analytics.RequestLogger holds it around a flush). */
    @JvmField
    val registry = HashSet<Any>()

    /** Whether the SDK logs the category (FacebookSdk.isLoggingBehaviorEnabled). */
    @JvmStatic
    fun flushRequest(category: LoggingCategory): Boolean = FacebookSdk.isLoggingBehaviorEnabled(category.behavior)
}
