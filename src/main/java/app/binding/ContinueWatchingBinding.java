/*
 * Stores the continue-watching page's views as given: a back button, a sliding tab strip over a
 * ViewPager2 pager, and a sort drop-down inside a filter row. It also keeps an item count and two
 * empty-state views. getRoot returns the LinearLayout root.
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
 * Binding of fragment_continue_watching: the views its inflater looks up and keeps.
 */
public final class ContinueWatchingBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatImageView backButton;

    /**
     * emptyPlaceHolder, with a capital H, is the image view. emptyPlaceholder, which differs only
     * in that letter's case, is the text view further down, so autocomplete can easily pick the
     * wrong one.
     */
    public final AppCompatImageView emptyPlaceHolder;

    public final LinearLayout filterByLayout;

    public final SlidingTabLayout tabContainer;

    public final DropDownView sortByGroup;

    public final AppCompatTextView emptyPlaceholder;

    public final AppCompatTextView itemCount;

    public final ViewPager2 pager;

    /**
     * backButton and emptyPlaceHolder share a type, and so do emptyPlaceholder and itemCount. An
     * argument order swapped within either pair still compiles.
     */
    public ContinueWatchingBinding(LinearLayout root, AppCompatImageView backButton, AppCompatImageView emptyPlaceHolder, LinearLayout filterByLayout, SlidingTabLayout tabContainer, DropDownView sortByGroup, AppCompatTextView emptyPlaceholder, AppCompatTextView itemCount, ViewPager2 pager) {
        this.root = root;
        this.backButton = backButton;
        this.emptyPlaceHolder = emptyPlaceHolder;
        this.filterByLayout = filterByLayout;
        this.tabContainer = tabContainer;
        this.sortByGroup = sortByGroup;
        this.emptyPlaceholder = emptyPlaceholder;
        this.itemCount = itemCount;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
