/*
 * Builds the video detail page's view binding by hand: the layout is inflated, optionally attached
 * to the given parent, and each required child view is looked up by id in a fixed order. The
 * lookups nest, so the binding is only built when every one of them succeeds. A tracking id
 * records which view was being sought, so the first missing one is reported by resource name and
 * null is returned instead of a binding. Callers therefore have to handle a null binding.
 */
package app.videoplayer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import errors.ErrorReporter
import app.events.ViewFinder
import com.google.android.material.appbar.AppBarLayout
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import selsano.view.common.components.core.RoundedImageView
import selsano.view.common.components.feature.AdView
import selsano.view.common.components.feature.contentdetail.ContentDetailView
import selsano.view.databinding.FragmentVideoContentDetailBinding

object ContentDetailBindingInflater {
    /**
     * The parameters are the inflater, the parent group and whether to attach. Inflation always
     * passes false and the view is added afterwards, so during inflation the parent only supplies
     * layout params.
     */
    val INFLATOR: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoContentDetailBinding? = { inflater, group, attachToParent ->
        val view = inflater.inflate(R.layout.fragment_video_content_detail, group, false)
        if (attachToParent) {
            // When attachToParent is true the group must be non-null, or the !! throws before any
            // lookup runs.
            group!!.addView(view)
        }
        var binding: FragmentVideoContentDetailBinding? = null
        // Id of the first required view that could not be found
        var missingId = R.id.adView
        val adView = ViewFinder.findChildViewById(R.id.adView, view) as AdView?
        if (adView != null) {
            // Each step sets missingId to the id about to be searched, so when a lookup fails the
            // id to report is already in place; for example, a layout without btnFollow leaves
            // missingId at R.id.btnFollow.
            missingId = R.id.appBarLayout
            val appBarLayout = ViewFinder.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
            if (appBarLayout != null) {
                missingId = R.id.btnFollow
                val btnFollow = ViewFinder.findChildViewById(R.id.btnFollow, view) as AppCompatTextView?
                if (btnFollow != null) {
                    missingId = R.id.btnPremium
                    val btnPremium = ViewFinder.findChildViewById(R.id.btnPremium, view) as LinearLayout?
                    if (btnPremium != null) {
                        missingId = R.id.btnSave
                        val btnSave = ViewFinder.findChildViewById(R.id.btnSave, view) as AppCompatTextView?
                        if (btnSave != null) {
                            missingId = R.id.btnShare
                            val btnShare = ViewFinder.findChildViewById(R.id.btnShare, view) as AppCompatTextView?
                            if (btnShare != null) {
                                missingId = R.id.clProgramDetail
                                val clProgramDetail = ViewFinder.findChildViewById(R.id.clProgramDetail, view) as ConstraintLayout?
                                if (clProgramDetail != null) {
                                    missingId = R.id.coordinatorLayout
                                    val coordinatorLayout = ViewFinder.findChildViewById(R.id.coordinatorLayout, view) as CoordinatorLayout?
                                    if (coordinatorLayout != null) {
                                        // The root itself must be a FrameLayout; for any other
                                        // root type this cast throws instead of reporting a
                                        // missing view.
                                        val rootLayout = view as FrameLayout
                                        missingId = R.id.hsvButtons
                                        // hsvButtons, and llProgramTexts below, are only checked
                                        // for presence; neither is kept in the binding.
                                        if ((ViewFinder.findChildViewById(R.id.hsvButtons, view) as HorizontalScrollView?) != null) {
                                            missingId = R.id.ivProgramImage
                                            val ivProgramImage = ViewFinder.findChildViewById(R.id.ivProgramImage, view) as RoundedImageView?
                                            if (ivProgramImage != null) {
                                                missingId = R.id.llProgramTexts
                                                if ((ViewFinder.findChildViewById(R.id.llProgramTexts, view) as LinearLayout?) != null) {
                                                    missingId = R.id.tvExpand
                                                    val tvExpand = ViewFinder.findChildViewById(R.id.tvExpand, view) as AppCompatTextView?
                                                    if (tvExpand != null) {
                                                        missingId = R.id.tvProgramDesc
                                                        val tvProgramDesc = ViewFinder.findChildViewById(R.id.tvProgramDesc, view) as GradientTextView?
                                                        if (tvProgramDesc != null) {
                                                            missingId = R.id.tvProgramPublishDate
                                                            val tvProgramPublishDate = ViewFinder.findChildViewById(R.id.tvProgramPublishDate, view) as AppCompatTextView?
                                                            if (tvProgramPublishDate != null) {
                                                                missingId = R.id.tvProgramTitle
                                                                val tvProgramTitle = ViewFinder.findChildViewById(R.id.tvProgramTitle, view) as AppCompatTextView?
                                                                if (tvProgramTitle != null) {
                                                                    missingId = R.id.viewContentDetail
                                                                    val viewContentDetail = ViewFinder.findChildViewById(R.id.viewContentDetail, view) as ContentDetailView?
                                                                    if (viewContentDetail != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the root layout fills both the root slot and one
                                                                        // other slot of the binding.
                                                                        binding = FragmentVideoContentDetailBinding(
                                                                            rootLayout, adView, appBarLayout, btnFollow,
                                                                            btnPremium, btnSave, btnShare, clProgramDetail, coordinatorLayout,
                                                                            rootLayout, ivProgramImage, tvExpand, tvProgramDesc, tvProgramPublishDate,
                                                                            tvProgramTitle, viewContentDetail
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
        }
        if (binding == null) {
            // The failure is reported rather than thrown, and the inflated view, possibly already
            // attached to the parent, stays in place while null is returned.
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding
    }
}
