package analytics.tracking;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a2_2;

import java.util.ArrayList;

/**
 * Holds the maximum scroll percentage seen and the view and listener currently bound.
 */
public final class ScrollDepthTracker {

    public int maxPercent;
    public ViewGroup view;
    public Object listener;

    /**
     * Detaches the listener in the way that matches the view's type. A listener of the wrong type
     * for its view is left alone. Both fields are always cleared, but maxPercent is kept.
     */
    public final void unbind() {
        ViewGroup viewGroup = this.view;
        Object current = this.listener;
        if (viewGroup instanceof RecyclerView) {
            a2_2 recyclerListener = null;
            if (current instanceof a2_2) {
                recyclerListener = (a2_2) current;
            }
            if (recyclerListener != null) {
                ArrayList list = ((RecyclerView) viewGroup).R0;
                // The list can be null, and then there is nothing to remove.
                if (list != null) {
                    list.remove(recyclerListener);
                }
            }
        } else if (viewGroup instanceof ScrollView) {
            ViewTreeObserver.OnScrollChangedListener scrollListener = null;
            if (current instanceof ViewTreeObserver.OnScrollChangedListener) {
                scrollListener = (ViewTreeObserver.OnScrollChangedListener) current;
            }
            if (scrollListener != null) {
                ((ScrollView) viewGroup).getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        }
        this.view = null;
        this.listener = null;
    }
}
