/*
 * Inflates the contracts layout and binds its close icon, contract text and divider line into a
 * FragmentContractsBinding, looking up each required child in turn. The object is called as a
 * three-argument function. When a child is absent, it reports the last id it looked up through
 * ErrorReporter and returns null.
 */
package contracts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentContractsBinding
import app.events.ViewFinder
import errors.ErrorReporter
import selsano.view.R

object ContractsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentContractsBinding? {

    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentContractsBinding? {
        // The layout is inflated unattached; it is added to the parent below only when
        // attachToParent is true, and then parent must be non-null.
        val root = inflater.inflate(R.layout.fragment_contracts, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // id of the view checked last, reported when it is missing
        var missingId = R.id.iv_close
        val ivClose = ViewFinder.findChildViewById(R.id.iv_close, root) as ImageView?
        if (ivClose != null) {
            missingId = R.id.tv_contract
            val tvContract = ViewFinder.findChildViewById(R.id.tv_contract, root) as TextView?
            if (tvContract != null) {
                missingId = R.id.view_line
                val viewLine: View? = ViewFinder.findChildViewById(R.id.view_line, root)
                if (viewLine != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // one.
                    return FragmentContractsBinding(root as ConstraintLayout, ivClose, tvContract, viewLine)
                }
            }
        }

        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }
}
