/*
 * Inflates the home fragment layout and binds its child views. The object itself serves as the
 * inflate function (inflater, parent, attach flag) and delegates to HomeFragmentBinding.inflate.
 * Its own inflate method looks up each required view by id in a fixed order and keeps the id being
 * checked in i. If every lookup succeeds, it returns a FragmentHomeBinding. Otherwise it reports
 * the first missing view and returns null.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.events.ViewFinder
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView
import selsano.view.common.components.feature.TopMenuView
import selsano.view.databinding.FragmentHomeBinding
import app.binding.HomeFragmentBinding

object HomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> HomeFragmentBinding? {
    // The Hilt fragment base takes this object as its inflate function; HomeFragment reads
    // HomeFragmentBinding (home_fragment).
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean) = HomeFragmentBinding.inflate(inflater, group, attachToParent)

    // Every child view is required; the first missing one is reported by its resource name.
    fun inflate(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding? {
        // The layout is always inflated with attachToRoot false, so view is the layout root itself
        // and not group. Attaching to the parent is done by hand just below.
        val view: View = inflater.inflate(R.layout.fragment_home, group, false)
        if (attachToParent) {
            // group must not be null when attachToParent is true; a null group throws here.
            group!!.addView(view)
        }
        // i is set to each view's id before that view is looked up, so whichever check fails
        // leaves its own id for the error message.
        var i = R.id.appBarLayout
        // appBarLayout and ivLogo are only checked for presence; neither is passed to the binding.
        if ((ViewFinder.findView(R.id.appBarLayout, view) as AppBarLayout?) != null) {
            i = R.id.clProfilePicture
            val clProfilePicture = ViewFinder.findView(R.id.clProfilePicture, view) as ConstraintLayout?
            if (clProfilePicture != null) {
                i = R.id.fragmentContainer
                val fragmentContainer = ViewFinder.findView(R.id.fragmentContainer, view) as FrameLayout?
                if (fragmentContainer != null) {
                    i = R.id.ivLogo
                    if ((ViewFinder.findView(R.id.ivLogo, view) as AppCompatImageView?) != null) {
                        i = R.id.ivNotification
                        val ivNotification = ViewFinder.findView(R.id.ivNotification, view) as AppCompatImageView?
                        if (ivNotification != null) {
                            i = R.id.ivProfile
                            val ivProfile = ViewFinder.findView(R.id.ivProfile, view) as AppCompatImageView?
                            if (ivProfile != null) {
                                i = R.id.ivProfilePicture
                                val ivProfilePicture = ViewFinder.findView(R.id.ivProfilePicture, view) as RoundedImageView?
                                if (ivProfilePicture != null) {
                                    i = R.id.ivSearch
                                    val ivSearch = ViewFinder.findView(R.id.ivSearch, view) as AppCompatImageView?
                                    if (ivSearch != null) {
                                        i = R.id.tvFirstCharacterOfName
                                        val tvFirstCharacterOfName =
                                            ViewFinder.findView(R.id.tvFirstCharacterOfName, view) as AppCompatTextView?
                                        if (tvFirstCharacterOfName != null) {
                                            i = R.id.viewTopMenu
                                            val viewTopMenu = ViewFinder.findView(R.id.viewTopMenu, view) as TopMenuView?
                                            if (viewTopMenu != null) {
                                                // The root is cast to CoordinatorLayout, so any
                                                // other root type in the layout throws
                                                // ClassCastException here.
                                                return FragmentHomeBinding(
                                                    view as CoordinatorLayout,
                                                    clProfilePicture,
                                                    fragmentContainer,
                                                    ivNotification,
                                                    ivProfile,
                                                    ivProfilePicture,
                                                    ivSearch,
                                                    tvFirstCharacterOfName,
                                                    viewTopMenu
                                                )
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
        // For example, if ivProfile is absent, i still holds R.id.ivProfile, and getResourceName
        // turns it into the full resource name for the message.
        ErrorReporter.fail(
            "Missing required view with ID: " + view.resources.getResourceName(i)
        )
        // This line is reached only after a missing view has been reported, so the caller gets
        // null instead of a binding.
        return null
    }
}
