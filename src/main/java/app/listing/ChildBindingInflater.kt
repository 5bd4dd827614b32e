/*
 * Inflates the child list layout of the watch-later screen and wraps its root FrameLayout and
 * required RecyclerView in a FrameListBinding. It uses the same steps as the parent inflater:
 * inflate, attach by hand if asked, and a required-view lookup.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import selsano.view.R
import app.binding.FrameListBinding
import app.events.ViewFinder
import errors.ErrorReporter

object ChildBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FrameListBinding {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToParent: Boolean
    ): FrameListBinding {
        val view = inflater.inflate(R.layout.fragment_watch_later_child, root, false)
        if (attachToParent) {
            root!!.addView(view)
        }
        val viewModelScope = ViewFinder.find<RecyclerView>(R.id.rv_watch_later, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.rv_watch_later)}")
        // The layout root must be a FrameLayout for this cast to succeed.
        return FrameListBinding(view as FrameLayout, viewModelScope)
    }

}
