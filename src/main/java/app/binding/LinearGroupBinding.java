package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding of a LinearLayout that holds an inner ViewGroup.
 */
public final class LinearGroupBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;

    public final LinearLayout container;

    public final ViewGroup group;

    public LinearGroupBinding(LinearLayout root, ViewGroup childGroup, int viewType) {
        this.viewType = viewType;
        container = root;
        group = childGroup;
    }

    /** The inner group, under the name the row views read it by (a RecyclerView in the list rows). */
    public ViewGroup getRecyclerView() {
        return group;
    }

    @Override
    public View getRoot() {
        // All cases return container; viewType does not affect the root.
        switch (viewType) {
            case 0:
                return container;
            default:
                return container;
        }
    }

}
