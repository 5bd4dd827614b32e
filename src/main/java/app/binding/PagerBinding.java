/*
 * Pairs a ConstraintLayout with a ViewPager2 and a variant number supplied by the caller. Variant
 * 0, variant 1 and every other value all make getRoot return the same container, so viewType is
 * only carried as a public field.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;

    public final ConstraintLayout container;

    public final ViewPager2 pager;

    public PagerBinding(ConstraintLayout root, ViewPager2 viewPager, int viewType) {
        this.viewType = viewType;
        container = root;
        pager = viewPager;
    }

    @Override
    public View getRoot() {
        switch (viewType) {
            case 0:
                return container;
            case 1:
                return container;
            default:
                return container;
        }
    }

}
