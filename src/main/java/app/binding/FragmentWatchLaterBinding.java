/*
 * Holds the nine views of the watch-later screen as final fields, assigned once by the constructor
 * from whatever the caller found. The class does no lookups and no null checks, so a null argument
 * stays null in its field. getRoot returns root, the outer LinearLayout, which ViewBinding callers
 * attach to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import selsano.view.common.components.core.SlidingTabLayout;
import selsano.view.common.components.feature.DropDownView;

/**
 * Binding of fragment_watch_later: the views its inflater looks up and keeps.
 */
public final class FragmentWatchLaterBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivEmptyState;

    public final LinearLayout sortButton;

    public final SlidingTabLayout tabLayout;

    public final DropDownView sortDropDown;

    public final AppCompatTextView tvEmptyStateTitle;

    public final AppCompatTextView itemCountText;

    public final ViewPager2 viewPager;

    /**
     * Arguments are positional, and two AppCompatImageView and two AppCompatTextView parameters
     * sit side by side, so swapping them compiles and only shows on screen.
     */
    public FragmentWatchLaterBinding(LinearLayout root, AppCompatImageView ivBack, AppCompatImageView ivEmptyState, LinearLayout sortButton, SlidingTabLayout tabLayout, DropDownView sortDropDown, AppCompatTextView tvEmptyStateTitle, AppCompatTextView itemCountText, ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivEmptyState = ivEmptyState;
        this.sortButton = sortButton;
        this.tabLayout = tabLayout;
        this.sortDropDown = sortDropDown;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
        this.itemCountText = itemCountText;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
