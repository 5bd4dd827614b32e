/*
 * Inflates the Galvanix categories layout and binds its genre and sorting drop-downs and its two
 * frame containers; the layout's root must be a LinearLayout.
 */
package app.feed3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.FragmentGalvanixCategoriesBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.DropDownView
import app.events.ViewFinder as ViewLookup

object GalvanixCategoriesInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentGalvanixCategoriesBinding? {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGalvanixCategoriesBinding? {
        // The view is inflated detached and added to parent by hand when attachToParent is true,
        // which needs a non-null parent.
        val root = inflater.inflate(R.layout.fragment_galvanix_categories, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Views are looked up in a fixed order and id follows each lookup. If ddvGenre and
        // ddvSorting are found but fragmentCategoryContainer is missing, the message names
        // fragmentCategoryContainer and frm is never looked up.
        var id = R.id.ddvGenre
        val ddvGenre = ViewLookup.findChildView(R.id.ddvGenre, root) as DropDownView?
        if (ddvGenre != null) {
            id = R.id.ddvSorting
            val ddvSorting = ViewLookup.findChildView(R.id.ddvSorting, root) as DropDownView?
            if (ddvSorting != null) {
                id = R.id.fragmentCategoryContainer
                val fragmentCategoryContainer = ViewLookup.findChildView(R.id.fragmentCategoryContainer, root) as FrameLayout?
                if (fragmentCategoryContainer != null) {
                    id = R.id.frm
                    val frm = ViewLookup.findChildView(R.id.frm, root) as FrameLayout?
                    if (frm != null) {
                        return FragmentGalvanixCategoriesBinding(root as LinearLayout, ddvGenre, ddvSorting, fragmentCategoryContainer, frm)
                    }
                }
            }
        }
        // Reached when any lookup returns null; the caller then gets a null binding.
        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }
}
