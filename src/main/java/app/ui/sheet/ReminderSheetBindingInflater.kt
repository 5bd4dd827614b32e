/*
 * Inflates the reminder sheet layout and builds a ReminderSheetBinding from its root and seven
 * named children, returning null if any child cannot be found. Lookups run in a fixed order, and
 * the first absent view stops the call after its full resource name is sent to ErrorReporter, so
 * later views are not checked. The root is inflated detached and added to the parent only on
 * request, and callers receive either a complete binding or nothing.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import app.binding.ReminderSheetBinding

import selsano.view.R
import selsano.view.common.components.core.RoundedImageView

import errors.ErrorReporter

import app.events.ViewFinder

object ReminderSheetBindingInflater : (
    @JvmSuppressWildcards
    LayoutInflater,
    @JvmSuppressWildcards
    ViewGroup?,
    Boolean
) -> ReminderSheetBinding? {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ReminderSheetBinding? {
        // The parent supplies layout params for the root even though the root is not attached
        // here. With attachToParent true, parent must be non-null or the !! throws.
        val root = inflater.inflate(
            R.layout.sheet_reminder,
            parent,
            false
        )

        if (attachToParent) {
            parent!!.addView(root)
        }

        // Each cast is to a nullable type, so an absent view becomes null. A view of another class
        // under the same ID would throw ClassCastException instead of being reported.
        val flRemindMe = ViewFinder.findChildViewById(R.id.flRemindMe, root) as FrameLayout?
        if (flRemindMe == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.flRemindMe)
            )
            ErrorReporter.report(message)
            return null
        }

        val ivCover = ViewFinder.findChildViewById(R.id.ivCover, root) as RoundedImageView?
        if (ivCover == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.ivCover)
            )
            ErrorReporter.report(message)
            return null
        }

        val llNewEpisode = ViewFinder.findChildViewById(R.id.llNewEpisode, root) as LinearLayout?
        if (llNewEpisode == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.llNewEpisode)
            )
            ErrorReporter.report(message)
            return null
        }

        val tvDate = ViewFinder.findChildViewById(R.id.tvDate, root) as AppCompatTextView?
        if (tvDate == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.tvDate)
            )
            ErrorReporter.report(message)
            return null
        }

        val tvShowName = ViewFinder.findChildViewById(R.id.tvShowName, root) as AppCompatTextView?
        if (tvShowName == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.tvShowName)
            )
            ErrorReporter.report(message)
            return null
        }

        val tvTag = ViewFinder.findChildViewById(R.id.tvTag, root) as AppCompatTextView?
        if (tvTag == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.tvTag)
            )
            ErrorReporter.report(message)
            return null
        }

        val viewClose = ViewFinder.findChildViewById(R.id.viewClose, root) as View?
        if (viewClose == null) {
            val message = "Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.viewClose)
            )
            ErrorReporter.report(message)
            return null
        }
        // Unlike the follow and recommended sheets, this root is cast to LinearLayout, so
        // sheet_reminder must have a LinearLayout root or the cast throws.
        return ReminderSheetBinding(
            root as LinearLayout,
            flRemindMe,
            ivCover,
            llNewEpisode,
            tvDate,
            tvShowName,
            tvTag,
            viewClose
        )
    }
}
