/*
 * Stores the remaining-watch-rights sheet's root and views exactly as passed in. getRoot returns
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of bottom_sheet_remaining_watch_rights: the views its inflater looks up and keeps.
 */
public final class BottomSheetRemainingWatchRightsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvCoinCount;

    public final View viewCloseDialog;

    public final View viewDivider;

    public final View viewLine;

    /**
     * Three parameters are plain Views, so only their position tells them apart. Swapping
     * viewCloseDialog with viewDivider or viewLine compiles, and viewCloseDialog then names a
     * divider.
     */
    public BottomSheetRemainingWatchRightsBinding(ConstraintLayout root, AppCompatTextView tvCoinCount, View viewCloseDialog, View viewDivider, View viewLine) {
        this.root = root;
        this.tvCoinCount = tvCoinCount;
        this.viewCloseDialog = viewCloseDialog;
        this.viewDivider = viewDivider;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
