/*
 * Holds the views of one content item row, a constraint layout root with a frame container, a
 * rounded image, a title text and a divider, so callers reach them as fields instead of looking
 * them up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import selsano.view.common.components.core.RoundedImageView;

public final class ContentItemBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final RoundedImageView image;
    public final AppCompatTextView title;
    public final View divider;

    public ContentItemBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, RoundedImageView roundedImageView,
            AppCompatTextView appCompatTextView, View view, int n) {
        this.kind = n;
        this.root = constraintLayout;
        this.container = frameLayout;
        this.image = roundedImageView;
        this.title = appCompatTextView;
        this.divider = view;
    }

    @Override
    public final View getRoot() {
        // Kind 0 and every other kind both return the same root layout, so the value of kind never
        // changes the result.
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
