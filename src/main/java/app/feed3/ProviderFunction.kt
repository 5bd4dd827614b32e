/*
 * Acts as a small closure chosen by a kind number. Some kinds hand back the stored target, and
 * some invoke a nested provider and cast its result to ViewModelStoreOwner. One kind measures the
 * screen and one schedules a relayout.
 */
package app.feed3

import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.ViewModelStoreOwner
import android.view.View

/**
 * The type that target must have depends on kind: a ProviderFunction, any Function0, a View, or
 * anything for the kinds that return it unchanged. A mismatch fails with ClassCastException.
 */
class ProviderFunction(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> target
        // Kind 1 resolves the inner provider again on every invoke; any caching comes from the
        // lazy that wraps it.
        1 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        2 -> target
        3 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        4 -> target
        5 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        6 -> target
        7 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        // Unlike kind 1, kinds 8, 9, 20, 27, 28 and any unlisted kind accept any Function0, not
        // only a ProviderFunction.
        8 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
        9 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
        10 -> target
        11 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        12 -> target
        13 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        14 -> target
        15 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        16 -> target
        17 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        18 -> target
        19 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        20 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
        21 -> {
            // Screen size in pixels as (width, height)
            val windowManager = (target as View).context.getSystemService("window") as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
        22 -> {
            val view = target as View
            // The work is deferred until the view's message queue runs the runnable, not done
            // inline: the view (the pager's dots) is laid out again for the changed pages.
            view.post { view.requestLayout() }
            // Unit is returned so the provider yields a value before the posted layout request has
            // run.
            Unit
        }
        23 -> target
        24 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        25 -> target
        26 -> (target as ProviderFunction).invoke() as ViewModelStoreOwner
        27 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
        28 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
        else -> (target as Function0<*>).invoke() as ViewModelStoreOwner
    }
}
