/*
 * Inflates the home fragment layout and builds its binding by looking up each required child view
 * in a fixed order, stopping at the first one that is absent. The id variable follows the current
 * lookup, so the single throw at the end names whichever view was missing. Two views, the coin
 * badge icon and the logo, must exist but are not passed to the binding. The root must be a
 * CoordinatorLayout, because it is cast to one when the binding is built.
 */
package app.galvanix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.FragmentGalvanixHomeBinding
import app.events.ViewFinder
import com.google.android.material.appbar.AppBarLayout
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView

/**
 * As a Function3 value it takes the inflater, the optional parent and the attach flag, in that
 * order, and either returns the binding or throws.
 */
object HomeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentGalvanixHomeBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ): FragmentGalvanixHomeBinding {
        // Inflating with attachToRoot false makes the returned view the layout root itself rather
        // than the parent; attaching is done separately below.
        val view = inflater.inflate(R.layout.fragment_galvanix_home, group, false)

        if (attach) {
            // When attach is true the parent must not be null, or the non-null assertion throws;
            // the view is added before any child lookup, so it stays attached even if a later
            // lookup fails.
            group!!.addView(view)
        }
        // The id of the view being looked up is kept so a missing one can be reported by name
        var id = R.id.appBarLayout
        // Each lookup is cast to a nullable type, so an absent view yields null and falls through
        // to the final throw, while a view of the wrong class fails the cast with
        // ClassCastException instead.
        val appBarLayout = ViewFinder.findChildViewById<View>(R.id.appBarLayout, view) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.clProfilePicture
            val clProfilePicture = ViewFinder.findChildViewById<View>(R.id.clProfilePicture, view) as ConstraintLayout?
            if (clProfilePicture != null) {
                id = R.id.fragmentContainer
                val fragmentContainer = ViewFinder.findChildViewById<View>(R.id.fragmentContainer, view) as FrameLayout?
                if (fragmentContainer != null) {
                    id = R.id.ivCoinBadge
                    // Only presence is checked here; the coin badge image itself is not stored in
                    // the binding.
                    if ((ViewFinder.findChildViewById<View>(R.id.ivCoinBadge, view) as AppCompatImageView?) != null) {
                        id = R.id.ivGalvaNixBg
                        val ivGalvaNixBg = ViewFinder.findChildViewById<View>(R.id.ivGalvaNixBg, view) as AppCompatImageView?
                        if (ivGalvaNixBg != null) {
                            id = R.id.ivLogo
                            // The logo likewise only has to exist and is not part of the binding.
                            if ((ViewFinder.findChildViewById<View>(R.id.ivLogo, view) as AppCompatImageView?) != null) {
                                id = R.id.ivNotification
                                val ivNotification = ViewFinder.findChildViewById<View>(R.id.ivNotification, view) as AppCompatImageView?
                                if (ivNotification != null) {
                                    id = R.id.ivProfile
                                    val ivProfile = ViewFinder.findChildViewById<View>(R.id.ivProfile, view) as AppCompatImageView?
                                    if (ivProfile != null) {
                                        id = R.id.ivProfilePicture
                                        val ivProfilePicture = ViewFinder.findChildViewById<View>(R.id.ivProfilePicture, view) as RoundedImageView?
                                        if (ivProfilePicture != null) {
                                            id = R.id.ivSearch
                                            val ivSearch = ViewFinder.findChildViewById<View>(R.id.ivSearch, view) as AppCompatImageView?
                                            if (ivSearch != null) {
                                                id = R.id.llCoinBadge
                                                val llCoinBadge = ViewFinder.findChildViewById<View>(R.id.llCoinBadge, view) as LinearLayout?
                                                if (llCoinBadge != null) {
                                                    id = R.id.toolbar
                                                    val toolbar = ViewFinder.findChildViewById<View>(R.id.toolbar, view) as Toolbar?
                                                    if (toolbar != null) {
                                                        id = R.id.tvCoinCount
                                                        val tvCoinCount = ViewFinder.findChildViewById<View>(R.id.tvCoinCount, view) as AppCompatTextView?
                                                        if (tvCoinCount != null) {
                                                            id = R.id.tvFirstCharacterOfName
                                                            val tvFirstCharacterOfName = ViewFinder.findChildViewById<View>(R.id.tvFirstCharacterOfName, view) as AppCompatTextView?
                                                            if (tvFirstCharacterOfName != null) {
                                                                id = R.id.viewSpace
                                                                // Kept as a plain View, so a view of any class with
                                                                // this id satisfies the lookup.
                                                                val viewSpace: View? = ViewFinder.findChildViewById<View>(R.id.viewSpace, view)
                                                                if (viewSpace != null) {
                                                                    // The constructor takes the root followed by
                                                                    // thirteen children in this order; the root cast
                                                                    // throws if the layout's top view is not a
                                                                    // CoordinatorLayout.
                                                                    return FragmentGalvanixHomeBinding(
                                                                        view as CoordinatorLayout,
                                                                        appBarLayout,
                                                                        clProfilePicture,
                                                                        fragmentContainer,
                                                                        ivGalvaNixBg,
                                                                        ivNotification,
                                                                        ivProfile,
                                                                        ivProfilePicture,
                                                                        ivSearch,
                                                                        llCoinBadge,
                                                                        toolbar,
                                                                        tvCoinCount,
                                                                        tvFirstCharacterOfName,
                                                                        viewSpace,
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id then holds that view's id; for
        // example, a missing toolbar leaves id at R.id.toolbar, and getResourceName turns it into
        // its full package:type/name string for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
