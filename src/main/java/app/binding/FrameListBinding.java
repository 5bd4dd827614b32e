/*
 * Pairs a FrameLayout root with one RecyclerView; getRoot returns the frame given first, and the
 * RecyclerView given second is reached only through the list field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameListBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frame;

    public final RecyclerView list;

    public FrameListBinding(FrameLayout root, RecyclerView recyclerView) {
        frame = root;
        list = recyclerView;
    }

    @Override
    public View getRoot() {
        return frame;
    }

}
