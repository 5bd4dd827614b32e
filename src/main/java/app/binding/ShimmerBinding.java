/*
 * References the views of a layout built around a ShimmerFrameLayout from the Facebook shimmer
 * library. Besides the shimmer container, it holds a ConstraintLayout root, two frames, title and
 * subtitle texts and three plain views. The constructor stores its arguments in declaration order,
 * and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    /**
     * Because this container is not the root, the shimmer animation is started and stopped on this
     * reference through ShimmerFrameLayout's startShimmer and stopShimmer.
     */
    public final ShimmerFrameLayout shimmer;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final View firstOverlay;

    public final View secondOverlay;

    public final View thirdOverlay;

    public ShimmerBinding(
            ConstraintLayout rootView,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            ShimmerFrameLayout shimmerContainer,
            AppCompatTextView primaryTitle,
            AppCompatTextView subtitle,
            View layoutOne,
            View layoutTwo,
            View layoutThree
    ) {
        rootLayout = rootView;
        frameOne = firstFrame;
        frameTwo = secondFrame;
        shimmer = shimmerContainer;
        titleText = primaryTitle;
        subtitleText = subtitle;
        firstOverlay = layoutOne;
        secondOverlay = layoutTwo;
        thirdOverlay = layoutThree;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }


}
