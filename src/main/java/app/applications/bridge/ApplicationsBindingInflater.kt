/*
 * Inflates the applications layout and builds its binding from the root, the slider view and the
 * applications view. If either child is missing, it reports the missing ID and returns null. The
 * slider is checked first, so when both are absent only the slider's ID is reported.
 */
package app.applications.bridge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.ViewFinder
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.ApplicationsSliderView
import selsano.view.common.components.feature.ApplicationsView
import selsano.view.databinding.FragmentApplicationsBinding

object ApplicationsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentApplicationsBinding? {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentApplicationsBinding? {
        val inflater = p1
        val parent = p2

        // Inflating with attach set to false and adding the view below lets the third argument
        // decide attachment; when it is true, a null parent throws at the !!.
        val root = inflater.inflate(R.layout.fragment_applications, parent, false)

        if (p3) {
            parent!!.addView(root)
        }

        val slider = ViewFinder.findChildViewById(
            R.id.applicationsSliderView,
            root
        ) as ApplicationsSliderView?

        if (slider != null) {
            val view = ViewFinder.findChildViewById(
                R.id.applicationsView,
                root
            ) as ApplicationsView?

            if (view != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                val rootLayout = root as ConstraintLayout
                return FragmentApplicationsBinding(
                    rootLayout,
                    slider,
                    view
                )
            }

            ErrorReporter.report(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.applicationsView)
                )
            )
        } else {
            ErrorReporter.report(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.applicationsSliderView)
                )
            )
        }

        return null
    }
}
