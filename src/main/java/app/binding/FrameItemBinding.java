/*
 * Bundles a ConstraintLayout root with a FrameLayout and three plain views, storing each
 * constructor argument in the field in the same position. getRoot returns the ConstraintLayout, so
 * the frame and the top, middle and bottom views are reached only through their fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout frame;

    public final View topView;

    public final View middleView;

    public final View bottomView;

    public FrameItemBinding(
            ConstraintLayout rootView,
            FrameLayout frameLayout,
            View topViewBinding,
            View middleViewBinding,
            View bottomViewBinding
    ) {
        rootLayout = rootView;
        frame = frameLayout;
        topView = topViewBinding;
        middleView = middleViewBinding;
        bottomView = bottomViewBinding;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
