/*
 * One ViewBinding type serves two layouts. The first constructor fills the list-section fields and
 * the second fills the short-card fields. Each sets the other group to null so that every final
 * field is assigned. Which group is usable depends only on which constructor built the instance,
 * and reading a field from the other group yields null. getRoot returns root for either shape: a
 * FrameLayout for the list section, a ConstraintLayout for the card.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selsano.view.common.components.core.RoundedImageView;

/**
 * One binding class shared by two layouts: the horizontal list section (HorizontalItemListView) and
 * the short video card (ShortView). Each constructor fills the fields its view reads.
 */
public final class HorizontalItemListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as View so that either layout's root type fits.
     */
    public final View root;

    // Horizontal list section
    public final View rootLayout;
    public final View ivGalvaNixIcon;
    public final View llContent;
    public final View rivBg;
    public final View rvItems;
    public final View tvSeeAll;
    public final View tvTitle;

    // Short video card
    public final RoundedImageView cover;
    public final View sponsored;
    public final View parent;
    public final View logo;
    public final View name;
    public final View title;
    public final View videoContainer;

    /**
     * List-section constructor. Its RoundedImageView argument goes to rivBg, not cover, which
     * stays null.
     */
    public HorizontalItemListBinding(FrameLayout root, FrameLayout rootLayout, AppCompatImageView ivGalvaNixIcon,
            View llContent, RoundedImageView rivBg, View rvItems, AppCompatTextView tvSeeAll,
            AppCompatTextView tvTitle) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.ivGalvaNixIcon = ivGalvaNixIcon;
        this.llContent = llContent;
        this.rivBg = rivBg;
        this.rvItems = rvItems;
        this.tvSeeAll = tvSeeAll;
        this.tvTitle = tvTitle;
        cover = null;
        sponsored = null;
        parent = null;
        logo = null;
        name = null;
        title = null;
        videoContainer = null;
    }

    /**
     * Short-card constructor. The list-section fields, including tvTitle, are null here, so card
     * code must read title instead.
     */
    public HorizontalItemListBinding(ConstraintLayout root, RoundedImageView cover, AppCompatTextView sponsored,
            FrameLayout parent, RoundedImageView logo, AppCompatTextView name, AppCompatTextView title,
            RelativeLayout videoContainer) {
        this.root = root;
        this.cover = cover;
        this.sponsored = sponsored;
        this.parent = parent;
        this.logo = logo;
        this.name = name;
        this.title = title;
        this.videoContainer = videoContainer;
        rootLayout = null;
        ivGalvaNixIcon = null;
        llContent = null;
        rivBg = null;
        rvItems = null;
        tvSeeAll = null;
        tvTitle = null;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
