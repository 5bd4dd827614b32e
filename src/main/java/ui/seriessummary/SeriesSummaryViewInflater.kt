/*
 * Inflates fragment_series_summary and builds its binding, or returns null after reporting the
 * first required child that is missing. Eight children are looked up one after another, from
 * ivCover through viewShare, and each is looked up only when every earlier one was found. Every
 * child except llHeader is passed to the binding along with the root, which must be a ScrollView.
 */
package ui.seriessummary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import selsano.view.R
import app.binding.FragmentSeriesSummaryBinding
import errors.ErrorReporter
import app.events.ViewFinder as ViewLookup

object SeriesSummaryViewInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSeriesSummaryBinding?> {
  override fun invoke(
      p1: LayoutInflater,
      p2: ViewGroup?,
      p3: Boolean,
  ): FragmentSeriesSummaryBinding? {
    // Passing p2 with attachToRoot false lets the parent supply layout parameters, while root
    // stays the layout's own top view.
    val root = p1.inflate(R.layout.fragment_series_summary, p2, false)
    val addToRoot = p3
    if (addToRoot) {
      // When p3 is true, p2 must be non-null, or the !! throws.
      p2!!.addView(root)
    }
    // Holds the ID of the first absent child and is assigned in exactly one else branch on every
    // path that reaches the report below.
    var missingId: Int
    // region Binding for id/ivCover
    val ivCover = ViewLookup.findChildView(R.id.ivCover, root) as AppCompatImageView?
    if (ivCover != null) {
      // region Binding for id/llHeader
      val llHeader = ViewLookup.findChildView(R.id.llHeader, root) as LinearLayout?
      if (llHeader != null) {
        // region Binding for id/tvDate
        val tvDate = ViewLookup.findChildView(R.id.tvDate, root) as AppCompatTextView?
        if (tvDate != null) {
          // region Binding for id/tvHeader
          val tvHeader = ViewLookup.findChildView(R.id.tvHeader, root) as AppCompatTextView?
          if (tvHeader != null) {
            // region Binding for id/tvSummary
            val tvSummary = ViewLookup.findChildView(R.id.tvSummary, root) as AppCompatTextView?
            if (tvSummary != null) {
              // region Binding for id/tvTitle
              val tvTitle = ViewLookup.findChildView(R.id.tvTitle, root) as AppCompatTextView?
              if (tvTitle != null) {
                // region Binding for id/viewBack
                val viewBack = ViewLookup.findChildView<android.view.View>(R.id.viewBack, root)
                // viewBack and viewShare are looked up as plain View, so a view of any type with
                // these IDs passes.
                if (viewBack != null) {
                  // region Binding for id/viewShare
                  val viewShare = ViewLookup.findChildView<android.view.View>(R.id.viewShare, root)
                  if (viewShare != null) {
                    // Casting root to ScrollView throws ClassCastException if the layout's top
                    // view is of another type.
                    return FragmentSeriesSummaryBinding(root as ScrollView, ivCover, tvDate, tvHeader, tvSummary, tvTitle, viewBack, viewShare)
                  }
                  else {
                    missingId = R.id.viewShare
                  }
                  // endregion
                }
                else {
                  missingId = R.id.viewBack
                }
                // endregion
              }
              else {
                missingId = R.id.tvTitle
              }
              // endregion
            }
            else {
              missingId = R.id.tvSummary
            }
            // endregion
          }
          else {
            missingId = R.id.tvHeader
          }
          // endregion
        }
        else {
          missingId = R.id.tvDate
        }
        // endregion
      }
      else {
        missingId = R.id.llHeader
      }
      // endregion
    }
    else {
      missingId = R.id.ivCover
    }
    // endregion
    val resName = root.getResources().getResourceName(missingId)
    val reporter = ErrorReporter
    // Example: with tvDate missing, missingId is R.id.tvDate, tvHeader and the later IDs are never
    // looked up, and the reported text is the prefix followed by the full resource name.
    reporter.report("Missing required view with ID: ".plus(resName))
    return null
  }
}
