/*
 * Wraps a FrameLayout root and a RecyclerView; getRoot returns the FrameLayout given first, and
 * the RecyclerView given second is exposed only through the list field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frame;

    public final RecyclerView list;

    public FrameRecyclerBinding(FrameLayout root, RecyclerView rec) {
        frame = root;
        list = rec;
    }

    @Override
    public View getRoot() {
        return frame;
    }

}
