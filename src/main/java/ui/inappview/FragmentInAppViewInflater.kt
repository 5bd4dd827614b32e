/*
 * Inflates fragment_in_app_view and builds its binding, or returns null after reporting the first
 * required child that is absent. Children are looked up in the order iv_back, toolbar, tv_title,
 * webView, and each one is looked up only after the previous one was found. The binding gets the
 * root, toolbar, tv_title and webView.
 */
package ui.inappview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import app.binding.FragmentInAppViewBinding
import errors.ErrorReporter
import app.events.ViewFinder as ViewLookup

object FragmentInAppViewInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentInAppViewBinding?> {
  override fun invoke(
      p1: LayoutInflater,
      p2: ViewGroup?,
      p3: Boolean,
  ): FragmentInAppViewBinding? {
    // Inflated detached, so root is the layout's own top view rather than p2.
    val root = p1.inflate(R.layout.fragment_in_app_view, p2, false)
    val addToRoot = p3
    if (addToRoot) {
      // When p3 is true, p2 must be non-null, or this line throws.
      p2!!.addView(root)
    }
    var missingId: Int
    // region Binding for id/iv_back
    val ivBack = ViewLookup.findChildView(R.id.iv_back, root) as AppCompatImageView?
    if (ivBack != null) {
      // region Binding for id/toolbar
      val toolbar = ViewLookup.findChildView(R.id.toolbar, root) as LinearLayoutCompat?
      if (toolbar != null) {
        // region Binding for id/tv_title
        val tvTitle = ViewLookup.findChildView(R.id.tv_title, root) as GradientTextView?
        if (tvTitle != null) {
          // region Binding for id/webView
          val webView = ViewLookup.findChildView(R.id.webView, root) as WebView?
          if (webView != null) {
            // Throws ClassCastException unless the layout's top view is a ConstraintLayout.
            return FragmentInAppViewBinding(root as ConstraintLayout, toolbar, tvTitle, webView)
          }
          else {
            missingId = R.id.webView
          }
          // endregion
        }
        else {
          missingId = R.id.tv_title
        }
        // endregion
      }
      else {
        missingId = R.id.toolbar
      }
      // endregion
    }
    else {
      missingId = R.id.iv_back
    }
    // endregion
    val resName = root.getResources().getResourceName(missingId)
    val reporter = ErrorReporter
    // Example: if toolbar is absent, missingId is R.id.toolbar, the later IDs are never checked,
    // and the report holds its full resource name.
    reporter.report("Missing required view with ID: ".plus(resName))
    return null
  }
}
