/*
 * Lazily yields the view first, then, for a ViewGroup, all of its descendants.
 */
package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewTreeWalker(private val view: View) {
    fun walk(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
