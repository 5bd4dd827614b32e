/*
 * Builds a FragmentDiscoverSeriesBinding from the fragment_discover_series layout and is called
 * like a function with an inflater, an optional parent and an attach flag. It inflates the layout
 * without attaching it and adds the root to the parent only when asked. It then looks up seven
 * required children in a fixed order, recording each ID before its lookup. The binding is built
 * only when every lookup succeeds; otherwise it throws and names the first missing ID.
 */
package discover.series.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import selsano.view.R
import selsano.view.common.components.feature.DropDownView
import selsano.view.databinding.FragmentDiscoverSeriesBinding
import app.events.ViewFinder

/**
 * Inflates the discover series layout and binds its views.
 */
object DiscoverSeriesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscoverSeriesBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean): FragmentDiscoverSeriesBinding {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // the parent, which the LinearLayout cast further down relies on.
        val view: View = inflater.inflate(R.layout.fragment_discover_series, container, false)
        if (attachToParent) {
            // If attachToParent is true and the container is null, this non-null assertion throws.
            container!!.addView(view)
        }
        // missingId always holds the ID being looked up, so the throw below names the first lookup
        // that returned null. For example, if ddvGenre and ddvSorting are found but
        // emptySearchText is not, the message names emptySearchText.
        var missingId = R.id.ddvGenre
        val ddvGenre = ViewFinder.findChildView(R.id.ddvGenre, view) as DropDownView?
        if (ddvGenre != null) {
            missingId = R.id.ddvSorting
            val ddvSorting = ViewFinder.findChildView(R.id.ddvSorting, view) as DropDownView?
            if (ddvSorting != null) {
                missingId = R.id.emptySearchText
                val emptySearchText = ViewFinder.findChildView(R.id.emptySearchText, view) as AppCompatTextView?
                if (emptySearchText != null) {
                    missingId = R.id.frm
                    val frm = ViewFinder.findChildView(R.id.frm, view) as FrameLayout?
                    if (frm != null) {
                        missingId = R.id.llProgress
                        val llProgress = ViewFinder.findChildView(R.id.llProgress, view) as LinearLayout?
                        if (llProgress != null) {
                            // The root cast runs only after five lookups succeed. A layout whose
                            // root is not a LinearLayout throws ClassCastException here instead of
                            // the missing-view error.
                            val root = view as LinearLayout
                            missingId = R.id.rvDiscover
                            val rvDiscover = ViewFinder.findChildView(R.id.rvDiscover, view) as RecyclerView?
                            if (rvDiscover != null) {
                                missingId = R.id.swpRefresh
                                val swpRefresh = ViewFinder.findChildView(R.id.swpRefresh, view) as SwipeRefreshLayout?
                                if (swpRefresh != null) {
                                    return FragmentDiscoverSeriesBinding(
                                        root, ddvGenre, ddvSorting, emptySearchText,
                                        frm, llProgress, rvDiscover, swpRefresh
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // package-qualified name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
