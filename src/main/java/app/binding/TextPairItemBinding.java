/*
 * Binds two AppCompatTextViews with no container. The first text view is itself the view that
 * getRoot returns for every variant, and the second is reached only through secondText.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextPairItemBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;
    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public TextPairItemBinding(
            AppCompatTextView labelOne,
            AppCompatTextView labelTwo,
            int viewType
    ) {
        this.viewType = viewType;
        firstText = labelOne;
        secondText = labelTwo;
    }

    @Override
    public View getRoot() {
        switch (viewType) {
            case 0:
                return firstText;
            default:
                return firstText;
        }
    }

}
