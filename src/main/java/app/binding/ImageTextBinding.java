/*
 * Holds a LinearLayout with one image and one text view. The two constructors take the same three
 * views and differ only in argument order, and that order alone records viewType 0 (image first)
 * or 1 (text first).
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;
    public final LinearLayout layout;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public ImageTextBinding(LinearLayout rootLayout,
                             AppCompatImageView image,
                             AppCompatTextView description) {
        this.viewType = 0;
        layout = rootLayout;
        imageView = image;
        textView = description;
    }

    /**
     * Java picks this overload when the text view is the second argument; the fields end up the
     * same as with the other constructor, and only viewType becomes 1.
     */
    public ImageTextBinding(LinearLayout rootLayout,
                             AppCompatTextView description,
                             AppCompatImageView image
    ) {
        this.viewType = 1;
        layout = rootLayout;
        textView = description;
        imageView = image;

    }

    @Override
    public View getRoot() {
        switch (viewType) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }

}
