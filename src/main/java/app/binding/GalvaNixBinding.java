/*
 * Keeps nine views of a GalvaNix item layout under a ConstraintLayout root as final fields, set
 * once by the constructor and never reassigned; getRoot returns that root for ViewBinding callers.
 * Nothing here looks views up or checks them, so whatever the caller passes, null included, is
 * what readers of the fields get.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.RoundedImageView;

/**
 * Binding of view_galvanix: the views GalvaNixView looks up and keeps, in its order.
 */
public final class GalvaNixBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout flBarBg;

    public final AppCompatImageView ivOriginalBadge;

    public final LinearLayout llBadge;

    public final RoundedImageView rivCover;

    public final AppCompatTextView tvChapterNo;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView tvTitle;

    public final View viewBar;

    /**
     * Order is positional: tvChapterNo, tvLabel and tvTitle share a type, so mixing them up
     * compiles and only shows as wrong text.
     */
    public GalvaNixBinding(ConstraintLayout root, FrameLayout flBarBg, AppCompatImageView ivOriginalBadge, LinearLayout llBadge, RoundedImageView rivCover, AppCompatTextView tvChapterNo, AppCompatTextView tvLabel, AppCompatTextView tvTitle, View viewBar) {
        this.root = root;
        this.flBarBg = flBarBg;
        this.ivOriginalBadge = ivOriginalBadge;
        this.llBadge = llBadge;
        this.rivCover = rivCover;
        this.tvChapterNo = tvChapterNo;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
        this.viewBar = viewBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
