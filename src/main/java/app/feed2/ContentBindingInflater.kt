/*
 * Inflates fragment_content and wraps its root, which must be a RecyclerView, as the binding,
 * optionally adding it to container.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selsano.view.R
import app.binding.DualRecyclerBinding as FragmentContentBinding

object ContentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentContentBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentContentBinding {
        // Inflated without attaching; when attachToRoot is true the view is added to container,
        // which must then be non-null.
        val rootView: View? = inflater.inflate(R.layout.fragment_content, container, false)
        if (attachToRoot) {
            container!!.addView(rootView)
        }
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        return rootView.run {
            (this as RecyclerView).let {
                // The root is itself the list, so the same RecyclerView fills both binding
                // arguments.
                FragmentContentBinding(it, it)
            }
        }
    }
}
