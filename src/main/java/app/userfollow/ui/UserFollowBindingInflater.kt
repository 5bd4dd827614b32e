/*
 * Inflates the user follow layout, attaches it to the given parent when asked, and looks up each
 * required child view by id. The first id that is not found is reported through ErrorReporter, and
 * the whole call then returns null instead of a binding. The title bar container and the title
 * text are only checked for presence and are not passed into the binding. The result is a
 * FragmentUserFollowBinding built from the root and the views that were found.
 */
package app.userfollow.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentUserFollowBinding
import app.events.ViewFinder
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.SlidingTabLayout
import kotlin.jvm.functions.Function3

object UserFollowBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUserFollowBinding?> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentUserFollowBinding? {
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent;
        // attaching is done by hand below.
        val root = p0.inflate(R.layout.fragment_user_follow, p1, false)
        if (p2) {
            // When p2 is true the parent must not be null, or the !! throws.
            p1!!.addView(root)
        }
        val id = R.id.iv_back
        val iv_back = ViewFinder.findChildViewById<AppCompatImageView>(id, root) ?: run {
            // getResourceName turns the numeric id into its full resource name, so the report
            // shows which view is missing.
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id)}")
            return null
        }
        val id1 = R.id.iv_empty_state
        val iv_empty_state = ViewFinder.findChildViewById<AppCompatImageView>(id1, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id1)}")
            return null
        }
        val id2 = R.id.slidingTabLayout
        val slidingTabLayout = ViewFinder.findChildViewById<SlidingTabLayout>(id2, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id2)}")
            return null
        }
        val id3 = R.id.title_bar_container
        ViewFinder.findChildViewById<ConstraintLayout>(id3, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id3)}")
            return null
        }
        val id4 = R.id.title_library
        ViewFinder.findChildViewById<AppCompatTextView>(id4, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id4)}")
            return null
        }
        val id5 = R.id.tv_empty_state_title
        val tv_empty_state_title = ViewFinder.findChildViewById<AppCompatTextView>(id5, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id5)}")
            return null
        }
        val id6 = R.id.viewPager
        val viewPager = ViewFinder.findChildViewById<ViewPager2>(id6, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id6)}")
            return null
        }
        // The cast requires the layout's root to be a ScrollView; any other root type throws a
        // ClassCastException.
        return FragmentUserFollowBinding(root as ScrollView, iv_back, iv_empty_state, slidingTabLayout, tv_empty_state_title, viewPager)
    }
}
