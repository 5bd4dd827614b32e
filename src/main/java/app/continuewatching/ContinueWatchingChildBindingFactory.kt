/*
 * Inflates the continue-watching child layout, wrapping its FrameLayout root and the
 * rv_continue_watching list in a FrameRecyclerBinding; a missing list is reported and yields null.
 */
package app.continuewatching

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameRecyclerBinding
import errors.ErrorReporter
import app.events.ViewFinder
import selsano.view.R

object ContinueWatchingChildBindingFactory : Function3<LayoutInflater?, ViewGroup?, Boolean, FrameRecyclerBinding?> {
  override operator fun invoke(
    inflater: LayoutInflater?,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FrameRecyclerBinding? {
    val root = inflater!!.inflate(R.layout.fragment_continue_watching_child, parent, false)
    // Attaching happens before the lookup, so the view is added to parent even when null is
    // returned.
    if (attachToParent) {
        parent!!.addView(root)
    }
    val list = ViewFinder.findChildViewById(R.id.rv_continue_watching, root) as RecyclerView?
    if (list != null) {
        return FrameRecyclerBinding(root as FrameLayout, list)
    }
    ErrorReporter.reportError("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.rv_continue_watching)))
    return null
  }
}
