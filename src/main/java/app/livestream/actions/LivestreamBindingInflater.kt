/*
 * Inflates the livestream fragment layout and wraps it in a FragmentLivestreamBinding, as a
 * singleton function with the same parameters as a generated binding's inflate method. The layout
 * is always inflated detached, then added to the parent only when attachToParent is true. Required
 * child views are looked up one after another in a fixed order. The first one that is missing
 * stops the search, is reported through ErrorReporter by its resource name, and makes the call
 * return null instead of a binding. The back icon is looked up but not checked, so it may be null
 * inside the binding.
 */
package app.livestream.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentLivestreamBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import selsano.view.common.components.core.RoundedImageView
import selsano.view.common.components.feature.AdView

/**
 * Being an object that implements the function type, it can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) -> FragmentLivestreamBinding? lambda is expected.
 */
object LivestreamBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLivestreamBinding? {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLivestreamBinding? {
        // Passing false makes inflate return the layout's own root rather than the parent, so root
        // is always the view the binding wraps; attaching is done separately just below.
        val root = inflater.inflate(R.layout.fragment_livestream, parent, false)
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or the !!
            // throws a NullPointerException.
            parent!!.addView(root)
        }
        // Holds the ID of the first required view that was not found; every path that does not
        // return a binding assigns it before the report below.
        var missingId: Int
        // The lookups run in the order adView, btnFollow, btnPremium, btnShare and so on down to
        // tvSeeAllGuide; if both btnShare and tvLiveStream are absent, only btnShare is reported,
        // because the nesting stops at the first null.
        val view = root!!.findViewById<View?>(R.id.adView)
        if (view == null) {
            missingId = R.id.adView
        } else {
            val view2 = root.findViewById<View?>(R.id.btnFollow)
            if (view2 == null) {
                missingId = R.id.btnFollow
            } else {
                val linearLayout = root.findViewById<View?>(R.id.btnPremium)
                if (linearLayout == null) {
                    missingId = R.id.btnPremium
                } else {
                    val view3 = root.findViewById<View?>(R.id.btnShare)
                    if (view3 == null) {
                        missingId = R.id.btnShare
                    } else {
                        val view4 = root.findViewById<View?>(R.id.ivLiveProgramImage)
                        if (view4 == null) {
                            missingId = R.id.ivLiveProgramImage
                        } else {
                            val view5 = root.findViewById<View?>(R.id.llButtons)
                            if (view5 == null) {
                                missingId = R.id.llButtons
                            } else {
                                val view6 = root.findViewById<View?>(R.id.nestedScrollView)
                                if (view6 == null) {
                                    missingId = R.id.nestedScrollView
                                } else {
                                    val recyclerView = root.findViewById<View?>(R.id.rvTodayGuide)
                                    if (recyclerView == null) {
                                        missingId = R.id.rvTodayGuide
                                    } else {
                                        val textView =
                                            root.findViewById<View?>(R.id.tvGuideOfToday)
                                        if (textView == null) {
                                            missingId = R.id.tvGuideOfToday
                                        } else {
                                            val view7 =
                                                root.findViewById<View?>(R.id.tvLiveProgramTitle)
                                            if (view7 == null) {
                                                missingId = R.id.tvLiveProgramTitle
                                            } else {
                                                val view8 =
                                                    root.findViewById<View?>(R.id.tvLiveStream)
                                                if (view8 == null) {
                                                    missingId = R.id.tvLiveStream
                                                } else {
                                                    val textView2 =
                                                        root.findViewById<View?>(R.id.tvLiveStreamInfo)
                                                    if (textView2 == null) {
                                                        missingId = R.id.tvLiveStreamInfo
                                                    } else {
                                                        val textView3 =
                                                            root.findViewById<View?>(R.id.tvSeeAllGuide)
                                                        if (textView3 == null) {
                                                            missingId = R.id.tvSeeAllGuide
                                                        } else {
                                                            // Each cast throws ClassCastException if the layout
                                                            // declares that ID on a view of another type, and
                                                            // the root must be a ConstraintLayout; ivBack is
                                                            // passed straight from findViewById without a
                                                            // presence check.
                                                            return FragmentLivestreamBinding(
                                                                root as ConstraintLayout?,
                                                                view as AdView?,
                                                                view2 as AppCompatTextView?,
                                                                view3 as AppCompatTextView?,
                                                                view4 as RoundedImageView?,
                                                                view5 as LinearLayout?,
                                                                recyclerView as RecyclerView?,
                                                                textView as GradientTextView?,
                                                                view7 as AppCompatTextView?,
                                                                textView2 as AppCompatTextView?,
                                                                textView3 as AppCompatTextView?,
                                                                root.findViewById(R.id.ivBack)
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
        // Reached only after some lookup returned null; getResourceName turns the numeric ID into
        // its full package:type/name form for the message.
        ErrorReporter.fail("Missing required view with ID: " + root.resources
            .getResourceName(missingId))
        // A missing view gives the caller a null binding rather than a partly filled one, so
        // callers must handle null.
        return null
    }
}
