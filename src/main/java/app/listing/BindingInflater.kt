/*
 * Inflates the watch-later screen layout and gathers its views into a FragmentWatchLaterBinding,
 * with the same arguments as a LayoutInflater-style inflate function so it can be passed where one
 * is expected. Each required view is looked up by ID through ViewFinder. A missing view goes to
 * ErrorReporter.report with its resource name, and no binding is built.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import selsano.view.R
import selsano.view.common.components.core.SlidingTabLayout
import selsano.view.common.components.feature.DropDownView
import app.binding.FragmentWatchLaterBinding
import app.events.ViewFinder
import errors.ErrorReporter

/**
 * As an object of function type, it is one stateless instance that callers invoke like a function
 * with inflater, parent and attach flag.
 */
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWatchLaterBinding {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWatchLaterBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, and the cast at the end relies on that; attaching is then done by hand.
        val view = inflater.inflate(R.layout.fragment_watch_later, root, false)
        if (attachToParent) {
            // A true attachToParent with a null root throws here, so callers that attach must pass
            // a parent.
            root!!.addView(view)
        }
        // For this elvis to yield a non-null view, report must have result type Nothing, so a
        // lookup either gives the view or ends inflation; lookups run in order, so only the first
        // missing ID is reported.
        val statusDesc = ViewFinder.find<AppCompatImageView>(R.id.iv_back, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_back)}")
        val linear1 = ViewFinder.find<AppCompatImageView>(R.id.iv_empty_state, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_empty_state)}")
        val linear = ViewFinder.find<LinearLayout>(R.id.ll_filter_by, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_filter_by)}")
        val tabs = ViewFinder.find<SlidingTabLayout>(R.id.slidingTabLayout, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.slidingTabLayout)}")
        val signOut = ViewFinder.find<DropDownView>(R.id.spinner_sort_by, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.spinner_sort_by)}")
        // Required to be present, but not kept in the binding
        ViewFinder.find<ConstraintLayout>(R.id.title_bar_container, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.title_bar_container)}")
        ViewFinder.find<AppCompatTextView>(R.id.title_library, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.title_library)}")
        val variantKey = ViewFinder.find<AppCompatTextView>(R.id.tv_empty_state_title, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_empty_state_title)}")
        val unused = ViewFinder.find<AppCompatTextView>(R.id.tv_item_count, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_item_count)}")
        val periodStartGenerationMessage = ViewFinder.find<ViewPager2>(R.id.viewPager, view)
            ?: ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.viewPager)}")
        // The layout's root must be a LinearLayout or this cast throws; the two views that are
        // only checked are left out of the constructor arguments.
        return FragmentWatchLaterBinding(view as LinearLayout, statusDesc, linear1, linear, tabs, signOut, variantKey, unused, periodStartGenerationMessage
        )
    }

}
