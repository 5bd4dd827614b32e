/*
 * Holds the views of the show-ad bottom sheet, each kept in a final field that only the
 * constructor sets. The constructor looks nothing up and only stores the views it is given, so the
 * caller must pass every view already found and not null. getRoot hands out the ConstraintLayout
 * to attach or show.
 */
package selsano.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of bottom_sheet_show_ad: the views its inflater looks up and keeps.
 */
public final class BottomSheetShowAdBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout flWatch;

    public final FrameLayout flWatchNow;

    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView tvShowAdDescription;

    public final AppCompatTextView tvShowAdTitle;

    /**
     * Views kept only as plain Views: the close area, the divider and the line, with no typed API.
     */
    public final View viewCloseDialog;

    public final View viewDivider;

    public final View viewLine;

    public BottomSheetShowAdBinding(ConstraintLayout root, FrameLayout flWatch, FrameLayout flWatchNow, ShimmerFrameLayout shimmerLayout, AppCompatTextView tvShowAdDescription, AppCompatTextView tvShowAdTitle, View viewCloseDialog, View viewDivider, View viewLine) {
        this.root = root;
        this.flWatch = flWatch;
        this.flWatchNow = flWatchNow;
        this.shimmerLayout = shimmerLayout;
        this.tvShowAdDescription = tvShowAdDescription;
        this.tvShowAdTitle = tvShowAdTitle;
        this.viewCloseDialog = viewCloseDialog;
        this.viewDivider = viewDivider;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
