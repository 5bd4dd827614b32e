/*
 * Builds a ContentDetailBinding from fragment_content_detail. The layout is inflated, added to the
 * parent only on request, and seven child views are looked up in a fixed order. Before each
 * lookup, missingId is set to that view's id, so when a lookup returns null the reported name is
 * that of the first missing view. ErrorReporter.fail is then called, and null is returned instead
 * of a binding.
 */
package app.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.DropDownView
import selsano.view.common.components.feature.NoContentView
import selsano.view.common.components.feature.ShortsTitleView
import app.binding.ContentDetailBinding
import app.events.ViewFinder

/**
 * Works as a function value of this inflate shape. invoke swaps a null parent for a fresh
 * FrameLayout, so inflate always has a group to take layout params from.
 */
object ContentDetailInflater : (LayoutInflater, ViewGroup?, Boolean) -> ContentDetailBinding? {
    // The Hilt fragment base takes this object as its inflate function.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean) = inflate(inflater, group ?: FrameLayout(inflater.context), attachToParent)

    fun inflate(inflater: LayoutInflater, group: ViewGroup, attachToParent: Boolean): ContentDetailBinding? {
        // Passing the group with attach set to false lets the root get layout params from it; the
        // next line attaches it only when asked.
        val rootView = inflater.inflate(R.layout.fragment_content_detail, group, false)
        if (attachToParent) group.addView(rootView)
        var missingId = R.id.ddvSeasonNumber
        val ddvSeasonNumber = ViewFinder.findChild(R.id.ddvSeasonNumber, rootView) as DropDownView?
        if (ddvSeasonNumber != null) {
            missingId = R.id.ddvSorting
            val ddvSorting = ViewFinder.findChild(R.id.ddvSorting, rootView) as DropDownView?
            if (ddvSorting != null) {
                missingId = R.id.flFilterAndSort
                val flFilterAndSort = ViewFinder.findChild(R.id.flFilterAndSort, rootView) as FrameLayout?
                if (flFilterAndSort != null) {
                    missingId = R.id.llProgress
                    val llProgress = ViewFinder.findChild(R.id.llProgress, rootView) as LinearLayout?
                    if (llProgress != null) {
                        missingId = R.id.noContentView
                        val noContentView = ViewFinder.findChild(R.id.noContentView, rootView) as NoContentView?
                        if (noContentView != null) {
                            missingId = R.id.rvContent
                            val rvContent = ViewFinder.findChild(R.id.rvContent, rootView) as RecyclerView?
                            if (rvContent != null) {
                                missingId = R.id.shortsTitleView
                                val shortsTitleView = ViewFinder.findChild(R.id.shortsTitleView, rootView) as ShortsTitleView?
                                if (shortsTitleView != null) {
                                    // The root is cast to FrameLayout, so a layout with another
                                    // root type throws here instead of reaching the missing-view
                                    // report.
                                    return ContentDetailBinding(
                                        rootView as FrameLayout,
                                        ddvSeasonNumber,
                                        ddvSorting,
                                        flFilterAndSort,
                                        llProgress,
                                        noContentView,
                                        rvContent,
                                        shortsTitleView,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName gives the id's
        // package:type/entry name.
        ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
    }
}
