package selsano.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** View lookups the job tests share: the shown texts under a view, a shown text view by its text. */
internal fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
    if (view is TextView && view.isShown) out.add(view.text.toString())
    if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    return out
}

internal fun find(view: View, text: String): TextView? {
    if (view is TextView && view.isShown && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
}

/** Scrolls as a finger would until [view] shows (each scrolling parent brings it onto the screen), then taps it. */
internal fun tapShown(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    tap(view)
}
