/*
 * Holds process-wide codeless state as mutable static fields and hands out a device id that is
 * generated once, as a random UUID, on first request and reused afterwards.
 */
package app.codeless

import android.hardware.SensorManager
import app.crash.CrashReporter
import com.facebook.appevents.codeless.ViewIndexer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceInfo {
    @JvmField
    var deviceId: String? = null

    @JvmField
    @Volatile
    var ready = false
    @JvmField
    var listener: ViewIndexer? = null
    @JvmField
    var sensorManager: SensorManager? = null
    @JvmField
    val monitor = AdData()
    @JvmField
    val firstRun = AtomicBoolean(true)
    @JvmField
    val running = AtomicBoolean(false)

    @JvmStatic
    fun getDeviceId(): String? {
        // Returns null without touching the id when CrashReporter has disabled this object; an
        // error during generation is also reported and yields null.
        if (CrashReporter.disabledObjects.contains(app.codeless.DeviceInfo::class.java)) {
            return null
        }

        return try {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
            }
            deviceId as String
        } catch (th: Throwable) {
            CrashReporter.handleError(app.codeless.DeviceInfo::class.java, th)
            null
        }
    }
}
