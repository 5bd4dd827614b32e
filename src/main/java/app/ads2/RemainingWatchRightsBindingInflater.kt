/*
 * Inflates the remaining-watch-rights sheet layout and builds its binding only when every expected
 * child view exists. The holder looks up eight views by id and requires all of them, though the
 * binding keeps only the root, coin count, close view, divider and line. If any view is absent,
 * the first missing id in a fixed order is reported and null is returned instead of throwing.
 */
package app.ads2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.ViewFinder as ChildViews
import app.binding.BottomSheetRemainingWatchRightsBinding
import errors.ErrorReporter
import selsano.view.R

object RemainingWatchRightsBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetRemainingWatchRightsBinding?> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetRemainingWatchRightsBinding? {
        // Inflating with attachToRoot false makes inflate return the sheet's own root rather than
        // the container, so the holder receives the right view.
        val view = inflater.inflate(R.layout.bottom_sheet_remaining_watch_rights, container, false)

        // Attaching is done by hand here; passing true with a null container throws at the !!
        // check.
        if (attachToParent) {
            container!!.addView(view)
        }

        val viewHolder = RemainingWatchRightsBindingHolder(view)
        return viewHolder.root
    }

    private class RemainingWatchRightsBindingHolder(rootView: View) {

        val root: BottomSheetRemainingWatchRightsBinding?

        init {

            val ivCoinBadge: AppCompatImageView? =
                ChildViews.findById(R.id.ivCoinBadge, rootView)

            val llCoinBadge: LinearLayout? =
                ChildViews.findById(R.id.llCoinBadge, rootView)

            val tvCoinCount: AppCompatTextView? =
                ChildViews.findById(R.id.tvCoinCount, rootView)

            val tvShowAdDescription: AppCompatTextView? =
                ChildViews.findById(R.id.tvShowAdDescription, rootView)

            val tvTitle: AppCompatTextView? =
                ChildViews.findById(R.id.tvTitle, rootView)

            val viewCloseDialog: View? =
                ChildViews.findById(R.id.viewCloseDialog, rootView)

            val viewDivider: View? =
                ChildViews.findById(R.id.viewDivider, rootView)

            val viewLine: View? =
                ChildViews.findById(R.id.viewLine, rootView)

            // rootView is cast to ConstraintLayout, so the layout's root view must be of that
            // type.
            root = if (ivCoinBadge != null && llCoinBadge != null && tvCoinCount != null && tvShowAdDescription != null && tvTitle != null && viewCloseDialog != null && viewDivider != null && viewLine != null) {
                BottomSheetRemainingWatchRightsBinding(
                    rootView as ConstraintLayout, tvCoinCount, viewCloseDialog, viewDivider, viewLine
                )
            } else {
                // The checks run in lookup order, so when several views are missing only the first
                // is named, for example ivCoinBadge before tvTitle; viewLine is the fallback once
                // all the others are present.
                val missingId: String = rootView.resources.getResourceName(
                    if (ivCoinBadge == null) {
                        R.id.ivCoinBadge
                    } else if (llCoinBadge == null) {
                        R.id.llCoinBadge
                    } else if (tvCoinCount == null) {
                        R.id.tvCoinCount
                    } else if (tvShowAdDescription == null) {
                        R.id.tvShowAdDescription
                    } else if (tvTitle == null) {
                        R.id.tvTitle
                    } else if (viewCloseDialog == null) {
                        R.id.viewCloseDialog
                    } else if (viewDivider == null) {
                        R.id.viewDivider
                    } else {
                        R.id.viewLine
                    }
                )

                ErrorReporter.report("Missing required view with ID: $missingId")

                // A null binding is what the bottom sheet then receives from this inflater.
                null
            }
        }
    }
}
