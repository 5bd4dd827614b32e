/*
 * Wraps a single frame layout as a view binding whose root is that layout, with no child view
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameRootBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
