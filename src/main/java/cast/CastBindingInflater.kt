/*
 * Inflates the cast screen layout without attaching it, then adds it to the parent only when
 * asked. It looks up four required child views in a fixed order: header, list, title, back view.
 * Once all four are found, it wraps them in a FragmentCastBinding. Otherwise it reports the first
 * missing one by resource name and returns null.
 */
package cast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentCastBinding
import errors.ErrorReporter
import app.events.ViewFinder as ChildViews
import selsano.view.R

object CastBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCastBinding? {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCastBinding? {
        // Inflating with attach set to false returns the layout root itself, which the binding
        // needs, so attaching is done by hand afterwards.
        val root = inflater.inflate(R.layout.fragment_cast, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            parent!!.addView(root)
        }
        // Id of the first required view that could not be found.
        var missingId = R.id.llHeader
        if (ChildViews.find(R.id.llHeader, root) as LinearLayout? != null) {
            missingId = R.id.rvCast
            val rvCast = ChildViews.find(R.id.rvCast, root) as RecyclerView?
            if (rvCast != null) {
                missingId = R.id.tvTitle
                val tvTitle = ChildViews.find(R.id.tvTitle, root) as AppCompatTextView?
                if (tvTitle != null) {
                    missingId = R.id.viewBack
                    val viewBack: View? = ChildViews.find(R.id.viewBack, root)
                    if (viewBack != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        return FragmentCastBinding(root as LinearLayout, rvCast, tvTitle, viewBack)
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }
}
