/*
 * Holds two ConstraintLayouts and a text view together with a variant number; getRoot returns the
 * first layout for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;
    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final TextView textView;

    /**
     * This is the same object as firstLayout, since both are set from rootView, so either name
     * reaches the root. secondLayout is never returned by getRoot.
     */
    public final ConstraintLayout root;

    public TextPairBinding(
            ConstraintLayout rootView,
            ConstraintLayout layoutOne,
            TextView firstText,
            int viewType
    ) {
        this.viewType = viewType;
        firstLayout = rootView;
        secondLayout = layoutOne;
        textView = firstText;
        root = rootView;
    }

    @Override
    public View getRoot() {
        switch (viewType) {
            case 0:
                return firstLayout;

            default:
                return firstLayout;
        }
    }

}
