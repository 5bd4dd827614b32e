/*
 * Wraps a click listener: each click runs the wrapped listener, then logs the bound event for the
 * weakly held root and host views; any throwable goes to CrashReporter.
 */
package app.codeless

import android.view.View
import app.crash.CrashReporter
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

class CodelessClickListener: View.OnClickListener {
    @JvmField
    var rootViewRef: WeakReference<View>? = null
    @JvmField
    var hostViewRef: WeakReference<View>? = null
    @JvmField
    var binding: EventBinding? = null
    @JvmField
    var onClickListener: View.OnClickListener? = null
    @JvmField
    var enabled: Boolean = false

    override fun onClick(view: View) {
        if (CrashReporter.disabledObjects.contains(this)) {
            return
        }

        try {
            if (onClickListener != null) {
                onClickListener!!.onClick(view)
            }
            // If either view has been collected, the wrapped listener has already run but no event
            // is logged.
            val rootView = rootViewRef!!.get()
            val hostView = hostViewRef!!.get()
            if (rootView == null || hostView == null) {
                return
            }
            ActionStateRunning.logEvent(binding as EventBinding, rootView, hostView)
        } catch (th: Throwable) {
            CrashReporter.handleError(this, th)
        }
    }
}
