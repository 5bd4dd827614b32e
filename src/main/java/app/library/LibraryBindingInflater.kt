/*
 * Inflates the library layout and builds a `FragmentLibraryBinding` from it. The object itself is
 * the inflate function, taking an inflater, a parent and an attach flag. It checks 22 child ids in
 * a fixed order and keeps eight of those views, plus the root, for the binding. The first id that
 * is not found stops the checks. That id is reported through `ErrorReporter` by resource name, and
 * the function returns null instead of a binding.
 */
package app.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.FragmentLibraryBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.HorizontalItemListView
import app.events.ViewFinder

object LibraryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLibraryBinding? {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLibraryBinding? {
    // Inflates with attach false so the root view itself is returned; attaching, if requested, is
    // done by hand on the next line.
    val rootView =
      inflater.inflate(R.layout.fragment_library, parent, false)
    // The caller must pass a non-null parent whenever `attachToParent` is true, or `!!` throws.
    if (attachToParent) parent!!.addView(rootView)

    // Id of the view looked up last, reported when that view is missing
    var missingId = R.id.continue_watching_container
    // Each lookup first stores its id in `missingId`, so after `return@run` it names the view that
    // failed. For example, if `rv_empty` is absent, the checks stop at that lookup with
    // `missingId` equal to `R.id.rv_empty`.
    rootView.run {
      val continueWatchingContainer = findId<ConstraintLayout>(missingId) ?: return@run
      missingId = R.id.continue_watching_icon
      // Views that are not kept are still required; if one is missing, no binding is built.
      findId<AppCompatImageView>(missingId) ?: return@run
      missingId = R.id.ivBack
      val ivBack = findId<AppCompatImageButton>(missingId) ?: return@run
      missingId = R.id.right_arrow_continue_watching
      findId<AppCompatImageView>(missingId) ?: return@run
      missingId = R.id.right_arrow_user_followed
      findId<AppCompatImageView>(missingId) ?: return@run
      missingId = R.id.right_arrow_watch_later
      findId<AppCompatImageView>(missingId) ?: return@run
      missingId = R.id.rv_continue_watching
      val rvContinueWatching = findId<HorizontalItemListView>(missingId) ?: return@run
      missingId = R.id.rv_empty
      val rvEmpty = findId<HorizontalItemListView>(missingId) ?: return@run
      missingId = R.id.rvLibraryWatchLater
      val rvLibraryWatchLater = findId<HorizontalItemListView>(missingId) ?: return@run
      missingId = R.id.rv_user_followed
      val rvUserFollowed = findId<HorizontalItemListView>(missingId) ?: return@run
      missingId = R.id.subtitle_continue_watching
      findId<AppCompatTextView>(missingId) ?: return@run
      missingId = R.id.subtitle_user_followed
      findId<AppCompatTextView>(missingId) ?: return@run
      missingId = R.id.subtitle_watch_later
      findId<AppCompatTextView>(missingId) ?: return@run
      missingId = R.id.title_bar_container
      findId<ConstraintLayout>(missingId) ?: return@run
      missingId = R.id.title_continue_watching
      findId<AppCompatTextView>(missingId) ?: return@run
      missingId = R.id.title_library
      findId<AppCompatTextView>(missingId) ?: return@run
      missingId = R.id.title_user_followed
      findId<AppCompatTextView>(missingId) ?: return@run
      missingId = R.id.title_watch_later
      findId<AppCompatTextView>(missingId) ?: return@run
      missingId = R.id.user_followed_container
      val userFollowedContainer = findId<ConstraintLayout>(missingId) ?: return@run
      missingId = R.id.user_followed_icon
      findId<AppCompatImageView>(missingId) ?: return@run
      missingId = R.id.watch_later_container
      val watchLaterContainer = findId<ConstraintLayout>(missingId) ?: return@run
      missingId = R.id.watch_later_icon
      findId<AppCompatImageView>(missingId) ?: return@run
      // This non-local return from the inline `run` leaves `invoke` directly, so the error report
      // below runs only after a failed lookup. The layout root must be a `NestedScrollView`, or
      // the cast throws.
      return FragmentLibraryBinding(
        rootView as NestedScrollView,
        continueWatchingContainer,
        ivBack,
        rvContinueWatching,
        rvEmpty,
        rvLibraryWatchLater,
        rvUserFollowed,
        userFollowedContainer,
        watchLaterContainer
      )
    }

    // `getResourceName` turns the numeric id into its full resource name for the report.
    ErrorReporter.report("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    return null
  }

  /**
   * Casts the found child to `T`. Null passes through as null, but a view of another type throws
   * `ClassCastException`.
   */
  private inline fun <reified T : View> View.findId(id: Int): T? =
    ViewFinder.findChildViewById(id, this) as T?
}
