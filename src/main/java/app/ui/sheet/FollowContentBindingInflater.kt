/*
 * Inflates the follow-content bottom sheet layout and wraps its views in a CardItemBinding. It is
 * a function of inflater, parent and attach flag, so it can be passed wherever a binding factory
 * lambda is expected. Required children are looked up one at a time. The first one missing is
 * reported through ErrorReporter with its resource name, and the whole call returns null, so
 * callers must handle a null binding. Only when every lookup succeeds is the binding built, with
 * the root cast to ConstraintLayout.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.CardItemBinding

import selsano.view.R
import selsano.view.common.components.core.RoundedImageView

import errors.ErrorReporter

import app.events.ViewFinder

object FollowContentBindingInflater : (
    @JvmSuppressWildcards
    LayoutInflater,
    @JvmSuppressWildcards
    ViewGroup?,
    Boolean
) -> CardItemBinding? {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CardItemBinding? {
        // Inflating with the parent but with attachToParent false lets the root take layout params
        // generated by the parent without being added yet. Adding is done separately below.
        val root = inflater.inflate(
            R.layout.bottom_sheet_follow_content,
            parent,
            false
        )

        // When attachToParent is true the parent must be non-null, or the !! throws a
        // NullPointerException.
        if (attachToParent) {
            parent!!.addView(root)
        }

        // Lookup order decides which missing view gets reported. The message carries the full
        // resource name in package:type/name form, so the absent ID can be identified.
        val btnFollow = ViewFinder.findChildViewById(R.id.btnFollow, root) as AppCompatTextView?
        if (btnFollow == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.btnFollow)
            )
            // The report is made before returning so that the missing view is recorded, even
            // though the caller only sees null.
            ErrorReporter.report(message)
            return null
        }

        val ivContentLogo = ViewFinder.findChildViewById(R.id.ivContentLogo, root) as RoundedImageView?
        if (ivContentLogo == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.ivContentLogo)
            )
            ErrorReporter.report(message)
            return null
        }

        val ivSuccess = ViewFinder.findChildViewById(R.id.ivSuccess, root) as AppCompatImageView?
        if (ivSuccess == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.ivSuccess)
            )
            ErrorReporter.report(message)
            return null
        }

        val linearLayout = ViewFinder.findChildViewById(R.id.linearLayout, root) as LinearLayout?
        if (linearLayout == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.linearLayout)
            )
            ErrorReporter.report(message)
            return null
        }

        val tvContentName = ViewFinder.findChildViewById(R.id.tvContentName, root) as AppCompatTextView?
        if (tvContentName == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.tvContentName)
            )
            ErrorReporter.report(message)
            return null
        }

        val tvFollowSeriesPrompt = ViewFinder.findChildViewById(R.id.tvFollowSeriesPrompt, root) as AppCompatTextView?
        if (tvFollowSeriesPrompt == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.tvFollowSeriesPrompt)
            )
            ErrorReporter.report(message)
            return null
        }

        val tvReminderOpened = ViewFinder.findChildViewById(R.id.tvReminderOpened, root) as AppCompatTextView?
        if (tvReminderOpened == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.tvReminderOpened)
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
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        // By this point every checked lookup has returned a non-null view, so the arguments are
        // smart-cast to non-null types.
        return CardItemBinding(
            root as ConstraintLayout,
            btnFollow,
            ivContentLogo,
            tvContentName,
            viewIndicator,
            viewLine
        )
    }
}
