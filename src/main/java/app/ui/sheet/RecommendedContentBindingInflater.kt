/*
 * Inflates the recommended-content bottom sheet and returns a FrameItemBinding over its container,
 * close control, indicator and line, or null when a required view is absent. It follows the same
 * steps as the other sheet inflaters: inflate detached, optionally add to the parent, check each
 * child in order, then report the first missing ID through ErrorReporter and stop.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.FrameItemBinding

import selsano.view.R

import errors.ErrorReporter

import app.events.ViewFinder

object RecommendedContentBindingInflater : (
    @JvmSuppressWildcards
    LayoutInflater,
    @JvmSuppressWildcards
    ViewGroup?,
    Boolean
) -> FrameItemBinding? {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FrameItemBinding? {
        // Passing parent with attach set to false gives the root the parent's layout params, while
        // the explicit addView call does the attaching. A null parent is allowed only when
        // attachToParent is false, since the !! below would throw.
        val root = inflater.inflate(R.layout.bottom_sheet_recommended_content, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // The lookup is cast to a nullable FrameLayout, so a missing view becomes null and goes to
        // the report branch. A view of a different class under this ID would throw
        // ClassCastException instead.
        val fragmentRecommendedContainer =
            ViewFinder.findChildViewById(R.id.fragmentRecommendedContainer, root) as FrameLayout?
        if (fragmentRecommendedContainer == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.fragmentRecommendedContainer)
            )
            ErrorReporter.report(message)
            return null
        }

        val tvRecommendedTitle = ViewFinder.findChildViewById(R.id.tvRecommendedTitle, root) as AppCompatTextView?
        if (tvRecommendedTitle == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.tvRecommendedTitle)
            )
            ErrorReporter.report(message)
            return null
        }

        val viewCloseDialog = ViewFinder.findChildViewById(R.id.viewCloseDialog, root) as View?
        if (viewCloseDialog == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.viewCloseDialog)
            )
            ErrorReporter.report(message)
            return null
        }

        val viewIndicator = ViewFinder.findChildViewById(R.id.viewIndicator, root) as View?
        if (viewIndicator == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.viewIndicator)
            )
            ErrorReporter.report(message)
            return null
        }

        val viewLine = ViewFinder.findChildViewById(R.id.viewLine, root) as View?
        if (viewLine == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.viewLine)
            )
            ErrorReporter.report(message)
            return null
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        return FrameItemBinding(
            root as ConstraintLayout,
            fragmentRecommendedContainer,
            viewCloseDialog,
            viewIndicator,
            viewLine
        )
    }
}
