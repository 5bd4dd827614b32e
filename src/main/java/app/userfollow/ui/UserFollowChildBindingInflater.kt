/*
 * Inflates the user follow child layout, attaches it to the parent when asked, and builds a
 * FragmentUserFollowChildBinding from its two RecyclerViews and the archive title.
 * UserFollowFragment2 hands this object to BaseFragment2 as its binding factory. A missing view is
 * reported through ErrorReporter, and the call then yields null.
 */
package app.userfollow.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentUserFollowChildBinding
import app.events.ViewFinder
import errors.ErrorReporter
import selsano.view.R

object UserFollowChildBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUserFollowChildBinding?> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentUserFollowChildBinding? {
        val root = p0.inflate(R.layout.fragment_user_follow_child, p1, false)
        if (p2) {
            // The parent must not be null when p2 is true, or the !! throws.
            p1!!.addView(root)
        }
        val id = R.id.rv_archive
        val rv_archive = ViewFinder.findChildViewById<RecyclerView>(id, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id)}")
            return null
        }
        val id1 = R.id.rv_current
        val rv_current = ViewFinder.findChildViewById<RecyclerView>(id1, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id1)}")
            return null
        }
        val id2 = R.id.tv_archive
        val tv_archive = ViewFinder.findChildViewById<TextView>(id2, root) ?: run {
            ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(id2)}")
            return null
        }
        // The root must be a ConstraintLayout, or the cast throws.
        return FragmentUserFollowChildBinding(root as ConstraintLayout, rv_archive, rv_current, tv_archive)
    }
}
