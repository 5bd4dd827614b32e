/*
 * Builds the search screen's binding by inflating the fragment_search layout, optionally adding it
 * to the given parent, then looking up each required child view in a fixed order. Each lookup is
 * nested inside the previous one, so the first missing view stops the chain and leaves idx on that
 * view's id. When every view is found, the root and the child views are wrapped in a
 * FragmentSearchBinding. Otherwise the failure is reported through ErrorReporter and null is
 * returned.
 */
package app.search2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import errors.ErrorReporter
import selsano.view.R
import selsano.view.R.id as ViewId
import selsano.view.common.components.feature.CustomSearchView
import app.binding.FragmentSearchBinding
import app.events.ViewFinder as ViewLookup

object FragmentSearchBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding?> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding? {
        // The root is inflated with attach set to false and added by hand afterwards, so the
        // returned view is always the inflated root rather than the parent. With attachToParent
        // true and a null viewGroup, the !! throws NullPointerException.
        val view = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false) as View
        if (attachToParent) {
            viewGroup!!.addView(view)
        }

        // idx always holds the id of the view being looked up, so a missing one can be reported.
        var idx = ViewId.btnBacktoHome
        // For example, if ivBack is absent, idx still holds ivBack's id when control falls through
        // to the report, and the views after it are never searched.
        val btnBacktoHome = ViewLookup.findChildView(ViewId.btnBacktoHome, view) as AppCompatButton?

        if (btnBacktoHome != null) {
            idx = ViewId.csvSearch
            val csvSearch = ViewLookup.findChildView(ViewId.csvSearch, view) as CustomSearchView?

            if (csvSearch != null) {
                idx = ViewId.ivBack
                val ivBack = ViewLookup.findChildView(ViewId.ivBack, view) as AppCompatImageView?

                if (ivBack != null) {
                    idx = ViewId.llEmptyList
                    val llEmptyList = ViewLookup.findChildView(ViewId.llEmptyList, view) as LinearLayout?

                    if (llEmptyList != null) {
                        idx = ViewId.rvHistory
                        val rvHistory = ViewLookup.findChildView(ViewId.rvHistory, view) as RecyclerView?
                        if (rvHistory != null) {
                            idx = ViewId.rvSearchItems
                            val rvSearchItems = ViewLookup.findChildView(ViewId.rvSearchItems, view) as RecyclerView?

                            if (rvSearchItems != null) {
                                idx = ViewId.rvTags
                                val rvTags = ViewLookup.findChildView(ViewId.rvTags, view) as RecyclerView?

                                if (rvTags != null) {
                                    idx = ViewId.tvPopularSearches
                                    val tvPopularSearches = ViewLookup.findChildView(ViewId.tvPopularSearches, view) as AppCompatTextView?

                                    if (tvPopularSearches != null) {
                                        idx = ViewId.tvSearchResults
                                        val tvSearchResults = ViewLookup.findChildView(ViewId.tvSearchResults, view) as AppCompatTextView?

                                        if (tvSearchResults != null) {
                                            idx = ViewId.tvTitle

                                            // tvTitle has to exist for a binding to be built, but
                                            // its value is not passed to the binding.
                                            if ((ViewLookup.findChildView(ViewId.tvTitle, view) as AppCompatTextView?) != null) {
                                                // The cast requires the layout root to be a
                                                // LinearLayout; any other root type throws
                                                // ClassCastException here instead of being reported.
                                                return FragmentSearchBinding(view as LinearLayout, btnBacktoHome, csvSearch, ivBack, llEmptyList, rvHistory, rvSearchItems, rvTags, tvPopularSearches, tvSearchResults)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the report names
        // the missing view.
        ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(idx))
        return null
    }
}
