/*
 * Inflates the continue-watching screen layout and binds its required child views into a
 * ContinueWatchingBinding. The lookups run as a nested chain, one view after another, and i always
 * holds the id of the view being looked up, so when the chain stops at a missing view that id
 * names it in the error report. A complete chain returns the binding; any missing view reports an
 * error and returns null.
 */
package app.continuewatching

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ContinueWatchingBinding
import errors.ErrorReporter
import app.events.ViewFinder
import selsano.view.R
import selsano.view.common.components.core.SlidingTabLayout
import selsano.view.common.components.feature.DropDownView

object ContinueWatchingBindingFactory :
  Function3<LayoutInflater?, ViewGroup?, Boolean, ContinueWatchingBinding?> {

  override operator fun invoke(
      inflater: LayoutInflater?,
      parent: ViewGroup?,
      attachToParent: Boolean
  ): ContinueWatchingBinding? {
    // The inflater must not be null. Inflating with attach set to false lets the view be added by
    // hand below only when requested; parent may be null only when attachToParent is false, since
    // it is dereferenced otherwise.
    val root = inflater!!.inflate(R.layout.fragment_continue_watching, parent, false)
    if (attachToParent) {
		parent!!.addView(root)
    }
    // Id of the first required view that could not be found
    var i = R.id.iv_back
    val backButton = ViewFinder.findChildViewById(R.id.iv_back, root) as AppCompatImageView?
    if (backButton != null) {
      i = R.id.iv_empty_state
      val emptyPlaceHolder = ViewFinder.findChildViewById(R.id.iv_empty_state, root) as AppCompatImageView?
      if (emptyPlaceHolder != null) {
        i = R.id.ll_filter_by
        val filterByLayout = ViewFinder.findChildViewById(R.id.ll_filter_by, root) as LinearLayout?
        if (filterByLayout != null) {
          i = R.id.slidingTabLayout
          val tabContainer = ViewFinder.findChildViewById(R.id.slidingTabLayout, root) as SlidingTabLayout?
          if (tabContainer != null) {
            i = R.id.spinner_sort_by
            val sortByGroup = ViewFinder.findChildViewById(R.id.spinner_sort_by, root) as DropDownView?
            if (sortByGroup != null) {
              i = R.id.title_bar_container
              // The title bar and title views are only checked for presence; they are not passed
              // into the binding.
              if ((ViewFinder.findChildViewById(R.id.title_bar_container, root) as ConstraintLayout?) != null) {
                i = R.id.title_continue_watching
                if ((ViewFinder.findChildViewById(R.id.title_continue_watching, root) as AppCompatTextView?) != null) {
                  i = R.id.tv_empty_state_title
                  val emptyPlaceholder = ViewFinder.findChildViewById(R.id.tv_empty_state_title, root) as AppCompatTextView?
                  if (emptyPlaceholder != null) {
                    i = R.id.tv_item_count
                    val itemCount = ViewFinder.findChildViewById(R.id.tv_item_count, root) as AppCompatTextView?
                    if (itemCount != null) {
                      i = R.id.viewPager
                      val pager = ViewFinder.findChildViewById(R.id.viewPager, root) as ViewPager2?
                      if (pager != null) {
                        // The root is cast to LinearLayout, so the layout's root view must be one.
                        return ContinueWatchingBinding(root as LinearLayout, backButton,emptyPlaceHolder,filterByLayout,tabContainer,sortByGroup,emptyPlaceholder,itemCount,pager)
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if iv_back and iv_empty_state are found but ll_filter_by is not, i is
    // ll_filter_by and its resource name is reported.
    ErrorReporter.reportError("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
    return null
  }
}
