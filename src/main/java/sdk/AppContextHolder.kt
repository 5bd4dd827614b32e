package sdk

import android.content.Context
import com.facebook.FacebookSdk

/** The application context the Facebook SDK was set up with, as the app-event store reads it. */
object AppContextHolder {
    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()
}
