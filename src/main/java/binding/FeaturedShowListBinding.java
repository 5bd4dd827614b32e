/*
 * Gives callers typed access to the featured show list layout's thirteen views as final fields, so
 * no repeated lookups are needed. The constructor sets them once and they never change.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of view_featured_show_list, built by FeaturedShowListView from its checked lookups. */
public final class FeaturedShowListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout flButton;
    public final FrameLayout flWatch;
    public final LinearLayout llInfo;
    public final LinearLayout llNewEpisode;
    /**
     * ShimmerFrameLayout draws Shimmer's animated highlight over its children.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvDotLeft;
    public final AppCompatTextView tvNewEpisode;
    public final AppCompatTextView tvShowName;
    public final AppCompatTextView tvWatch;
    public final ViewPager2 viewPager;

    /**
     * The arguments are positional and many share a type (two FrameLayouts, two LinearLayouts and
     * six AppCompatTextViews). Swapping two of the same type still compiles and quietly binds the
     * wrong views, so the caller's order must match this signature.
     */
    public FeaturedShowListBinding(ConstraintLayout root, FrameLayout flButton, FrameLayout flWatch, LinearLayout llInfo,
            LinearLayout llNewEpisode, ShimmerFrameLayout shimmerLayout, AppCompatTextView tvDate,
            AppCompatTextView tvDescription, AppCompatTextView tvDotLeft, AppCompatTextView tvNewEpisode,
            AppCompatTextView tvShowName, AppCompatTextView tvWatch, ViewPager2 viewPager) {
        this.root = root;
        this.flButton = flButton;
        this.flWatch = flWatch;
        this.llInfo = llInfo;
        this.llNewEpisode = llNewEpisode;
        this.shimmerLayout = shimmerLayout;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvDotLeft = tvDotLeft;
        this.tvNewEpisode = tvNewEpisode;
        this.tvShowName = tvShowName;
        this.tvWatch = tvWatch;
        this.viewPager = viewPager;
    }

    /**
     * This covariant override narrows ViewBinding's View return type to ConstraintLayout, so
     * callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
