package androidx.recyclerview.widget

import android.view.View

/**
 * RecyclerView.OnChildAttachStateChangeListener under its shortened name: [a] is called when a
 * child leaves the window, [b] when one joins it.
 */
interface x1_2 : RecyclerView.OnChildAttachStateChangeListener {
    fun a(view: View)

    fun b(view: View)

    override fun onChildViewDetachedFromWindow(view: View) = a(view)

    override fun onChildViewAttachedToWindow(view: View) = b(view)
}
