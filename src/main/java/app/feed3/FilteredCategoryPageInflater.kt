/*
 * Inflates the filtered category page layout and binds its progress row and content list,
 * reporting the first required view that is missing.
 */
package app.feed3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentFilteredCategoryPageBinding
import errors.ErrorReporter
import selsano.view.R
import app.events.ViewFinder as ViewLookup

object FilteredCategoryPageInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilteredCategoryPageBinding? {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFilteredCategoryPageBinding? {
        // inflate is called without attaching, so attaching is done by hand below; passing
        // attachToParent true with a null parent throws at parent!!.
        val root = inflater.inflate(R.layout.fragment_filtered_category_page, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id follows each lookup, so the failure message names the first missing view: if
        // llProgress exists but rvContent does not, the message names rvContent.
        var id = R.id.llProgress
        val llProgress = ViewLookup.findChildView(R.id.llProgress, root) as LinearLayout?
        if (llProgress != null) {
            id = R.id.rvContent
            val rvContent = ViewLookup.findChildView(R.id.rvContent, root) as RecyclerView?
            if (rvContent != null) {
                return FragmentFilteredCategoryPageBinding(root as ConstraintLayout, llProgress, rvContent)
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }
}
