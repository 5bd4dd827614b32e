/*
 * Inflates the series detail layout and wraps its views in a SeriesDetailBinding. The
 * function-object form and the static inflate share one path: inflate, optionally attach, check
 * that every required view ID resolves under the root, then look each view up again and cast it
 * into the binding constructor. A missing view is reported and yields null rather than a partly
 * built binding.
 */
package app.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.events.ViewFinder
import com.facebook.shimmer.ShimmerFrameLayout
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.AdView
import selsano.view.common.components.feature.contentdetail.ContentDetailView
import app.binding.SeriesDetailBinding

/**
 * As a function type, this object fits wherever a (LayoutInflater, ViewGroup?, Boolean) inflate
 * function is expected; invoke only forwards to inflate.
 */
object SeriesDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SeriesDetailBinding? {
    // The Hilt fragment base takes this object as its inflate function.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean) = inflate(inflater, group, attachToParent)

    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SeriesDetailBinding? {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, and the binding needs that root as its CoordinatorLayout, so attaching is done
        // by hand below.
        val root = inflater.inflate(R.layout.fragment_series_detail, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or the !! throws
            // NullPointerException.
            parent!!.addView(root)
        }
        // Every required view must be present before the binding is built
        for (viewId in intArrayOf(
            R.id.adView,
            R.id.appBarLayout,
            R.id.flBack,
            R.id.flCover,
            R.id.flDate,
            R.id.flFollow,
            R.id.flWatch,
            R.id.ivCover,
            R.id.ivNotificationSettings,
            R.id.ivPlaceHolder,
            R.id.ivPlus,
            R.id.ivPremium,
            R.id.llButtons,
            R.id.llNewEpisode,
            R.id.llNotificationSettings,
            R.id.llSeriesInfo,
            R.id.shimmerLayout,
            R.id.tvDate,
            R.id.tvNewEpisode,
            R.id.tvShowTitle,
            R.id.tvWatch,
            R.id.viewContentDetail,
            R.id.viewSpace
        )) {
            // This check runs before any lookup is cast, so a missing view ends here instead of
            // failing in a cast below. appBarLayout, llButtons and tvNewEpisode must also exist,
            // though they are not passed to the binding.
            if (ViewFinder.findChildViewById<View>(viewId, root) == null) {
                // getResourceName gives the ID's full package:type/entry name for the report. Only
                // the first missing ID is reported, because the method returns at once.
                ErrorReporter.fail("Missing required view with ID: ".plus(root.resources.getResourceName(viewId)))
                return null
            }
        }
        // Arguments must follow the binding constructor's order. Each cast throws
        // ClassCastException if the layout changes that view's type, and the root must be a
        // CoordinatorLayout. ivNotificationSettings, ivPlus and viewSpace are passed without a
        // cast; ivPremium is the premium badge.
        return SeriesDetailBinding(
            root as CoordinatorLayout,
            ViewFinder.findChildViewById(R.id.adView, root) as AdView,
            ViewFinder.findChildViewById(R.id.flBack, root) as FrameLayout,
            ViewFinder.findChildViewById(R.id.flCover, root) as FrameLayout,
            ViewFinder.findChildViewById(R.id.flDate, root) as FrameLayout,
            ViewFinder.findChildViewById(R.id.flFollow, root) as FrameLayout,
            ViewFinder.findChildViewById(R.id.flWatch, root) as FrameLayout,
            ViewFinder.findChildViewById(R.id.ivCover, root) as AppCompatImageView,
            ViewFinder.findChildViewById(R.id.ivNotificationSettings, root),
            ViewFinder.findChildViewById(R.id.ivPlaceHolder, root) as AppCompatImageView,
            ViewFinder.findChildViewById(R.id.ivPlus, root),
            ViewFinder.findChildViewById(R.id.ivPremium, root) as AppCompatImageView,
            ViewFinder.findChildViewById(R.id.llNewEpisode, root) as LinearLayout,
            ViewFinder.findChildViewById(R.id.llNotificationSettings, root) as LinearLayout,
            ViewFinder.findChildViewById(R.id.llSeriesInfo, root) as LinearLayout,
            ViewFinder.findChildViewById(R.id.shimmerLayout, root) as ShimmerFrameLayout,
            ViewFinder.findChildViewById(R.id.tvDate, root) as AppCompatTextView,
            ViewFinder.findChildViewById(R.id.tvShowTitle, root) as AppCompatTextView,
            ViewFinder.findChildViewById(R.id.tvWatch, root) as AppCompatTextView,
            ViewFinder.findChildViewById(R.id.viewContentDetail, root) as ContentDetailView,
            ViewFinder.findChildViewById(R.id.viewSpace, root),
        )
    }
}
