/*
 * Keeps two ConstraintLayouts, a rounded image and a text view for one item, plus a layout variant
 * number chosen by the caller. The first layout given to the constructor serves as the root, and
 * the second is reachable only through secondLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import selsano.view.common.components.core.RoundedImageView;

public final class ConstraintPairBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;
    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final RoundedImageView imageView;

    public final TextView textView;

    public ConstraintPairBinding(
            ConstraintLayout rootView,
            ConstraintLayout layoutOne,
            RoundedImageView image,
            TextView description,
            int viewType
    ) {
        this.viewType = viewType;
        firstLayout = rootView;
        secondLayout = layoutOne;
        imageView = image;
        textView = description;
    }

    @Override
    public View getRoot() {
        // The variant 0 branch and every other value both return firstLayout, so viewType never
        // changes the root and any int, including a negative one, is accepted.
        switch (viewType){
            case 0:
                return firstLayout;

            default:
                return firstLayout;
        }
    }

}
