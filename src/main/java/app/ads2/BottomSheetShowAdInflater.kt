/*
 * Inflates the show-ad bottom sheet layout and builds its binding, checking the required child
 * views one at a time in a fixed order. Each lookup goes through ViewLookup.findView. The first
 * view that comes back null ends the run block early, and the id held in missingId at that moment
 * is reported through ErrorReporter, so the caller gets null instead of a binding.
 */
package app.ads2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout

import selsano.view.R
import selsano.view.databinding.BottomSheetShowAdBinding

import errors.ErrorReporter
import app.events.ViewFinder as ViewLookup

/**
 * The object implements the (LayoutInflater, ViewGroup?, Boolean) function type, so it can be
 * passed anywhere such an inflater function value is expected.
 */
object BottomSheetShowAdInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetShowAdBinding? {
    override operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetShowAdBinding? {
        // Inflation always passes false for attaching, so the returned view is the layout root and
        // never the container, and attaching happens separately below.
        val rootView = inflater.inflate(R.layout.bottom_sheet_show_ad, container, false)
        if (attachToParent) {
            // When attachToParent is true, container must be non-null, or the !! throws. The view
            // stays attached even if the lookups below fail and null is returned.
            container!!.addView(rootView)
        }
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = R.id.flWatch
        // Any return@run skips the binding and falls through to the error report; the success path
        // leaves invoke directly.
        run {
            val flWatch = ViewLookup.findView(R.id.flWatch, rootView) as FrameLayout? ?: return@run
            missingId = R.id.flWatchNow
            val flWatchNow = ViewLookup.findView(R.id.flWatchNow, rootView) as FrameLayout? ?: return@run
            missingId = R.id.llButtons
            // llButtons and tvWatch are checked for presence only and are not handed to the
            // binding.
            ViewLookup.findView(R.id.llButtons, rootView) as LinearLayoutCompat? ?: return@run
            missingId = R.id.shimmerLayout
            val shimmerLayout =
                ViewLookup.findView(R.id.shimmerLayout, rootView) as ShimmerFrameLayout? ?: return@run
            missingId = R.id.tvShowAdDescription
            val tvShowAdDescription =
                ViewLookup.findView(R.id.tvShowAdDescription, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.tvShowAdTitle
            val tvShowAdTitle =
                ViewLookup.findView(R.id.tvShowAdTitle, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.tvWatch
            ViewLookup.findView(R.id.tvWatch, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.viewCloseDialog
            val viewCloseDialog: View = ViewLookup.findView(R.id.viewCloseDialog, rootView) ?: return@run
            missingId = R.id.viewDivider
            val viewDivider: View = ViewLookup.findView(R.id.viewDivider, rootView) ?: return@run
            missingId = R.id.viewLine
            val viewLine: View = ViewLookup.findView(R.id.viewLine, rootView) ?: return@run
            // The root is cast to ConstraintLayout, so a layout whose root is another view type
            // throws here.
            return BottomSheetShowAdBinding(
                rootView as ConstraintLayout,
                flWatch,
                flWatchNow,
                shimmerLayout,
                tvShowAdDescription,
                tvShowAdTitle,
                viewCloseDialog,
                viewDivider,
                viewLine
            )
        }
        // getResourceName turns the numeric id into its resource name, so a missing tvWatch is
        // reported by that name.
        ErrorReporter.reportError(
            "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
        )
        return null
    }
}
