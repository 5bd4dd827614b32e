/*
 * Holds the image-with-info view's parts exactly as passed in and does no lookups. Title and
 * description each come in a default and a horizontal variant, and getRoot returns the concrete
 * ConstraintLayout type.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import selsano.view.common.components.core.RoundedImageView;

/** View binding of view_image_with_info, built by ImageWithInfoView from its checked lookups. */
public final class ImageWithInfoBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final FrameLayout action;
    public final RoundedImageView cover;
    public final RoundedImageView logo;
    /**
     * ShimmerFrameLayout, from Facebook's shimmer library, draws a shimmer effect over its child
     * views while it is started.
     */
    public final ShimmerFrameLayout shimmer;
    public final AppCompatTextView description;
    /**
     * The horizontal texts are separate views from title and description, so text set on one view
     * of a pair does not appear in the other.
     */
    public final AppCompatTextView descriptionHorizontal;
    public final AppCompatTextView duration;
    public final AppCompatTextView tag;
    public final AppCompatTextView title;
    public final AppCompatTextView titleHorizontal;

    /**
     * Five text views run in a row with one type, as do cover and logo, so the argument order
     * alone keeps them apart.
     */
    public ImageWithInfoBinding(ConstraintLayout root, MaterialButton button, ConstraintLayout container,
            FrameLayout action, RoundedImageView cover, RoundedImageView logo, ShimmerFrameLayout shimmer,
            AppCompatTextView description, AppCompatTextView descriptionHorizontal, AppCompatTextView duration,
            AppCompatTextView tag, AppCompatTextView title, AppCompatTextView titleHorizontal) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.action = action;
        this.cover = cover;
        this.logo = logo;
        this.shimmer = shimmer;
        this.description = description;
        this.descriptionHorizontal = descriptionHorizontal;
        this.duration = duration;
        this.tag = tag;
        this.title = title;
        this.titleHorizontal = titleHorizontal;
    }

    /**
     * Declaring ConstraintLayout as the return type lets callers use the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
