package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of list_item_watch_later: the cover view inside its row. viewType tells the holders apart.
 */
public final class ItemWatchLaterBinding implements ViewBinding {
    public final int viewType;

    public final View ivCover;

    public final ConstraintLayout root;

    public ItemWatchLaterBinding(int viewType, View ivCover, ConstraintLayout root) {
        this.viewType = viewType;
        this.ivCover = ivCover;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
