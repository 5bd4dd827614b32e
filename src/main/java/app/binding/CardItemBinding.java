/*
 * Holds direct references to a card item's views so callers can reach the title, thumbnail,
 * duration text, overlay and border without lookups. The constructor stores each argument in the
 * field in the same position, and getRoot returns the ConstraintLayout passed first.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selsano.view.common.components.core.RoundedImageView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final RoundedImageView thumbnail;

    public final AppCompatTextView durationText;

    public final View overlayView;

    public final View borderView;

    public CardItemBinding(
            ConstraintLayout rootLayoutView,
            AppCompatTextView titleTextView,
            RoundedImageView thumbnailImage,
            AppCompatTextView durationTextView,
            View overlayViewBox,
            View borderViewBox
    ) {
        rootLayout = rootLayoutView;
        titleText = titleTextView;
        thumbnail = thumbnailImage;
        durationText = durationTextView;
        overlayView = overlayViewBox;
        borderView = borderViewBox;
    }

    @Override
    public View getRoot() {
        // The other five views are reached only through their fields, never through the root.
        return rootLayout;
    }
}
