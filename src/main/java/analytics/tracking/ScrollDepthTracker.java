/*
 * Keeps the deepest scroll percentage reached, plus the view and listener it is attached to.
 * unbind detaches that listener according to the view's type and forgets both.
 */
package analytics.tracking;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;


public final class ScrollDepthTracker {

    /**
     * Only ever raised by the listener; unbind leaves it as it is.
     */
    public int maxPercent;
    public ViewGroup view;
    public Object listener;

    public final void unbind() {
        ViewGroup viewGroup = this.view;
        Object current = this.listener;
        // The listener is removed only when its type fits the view. For any other ViewGroup, or a
        // listener of the wrong type, the references are simply cleared below.
        if (viewGroup instanceof RecyclerView) {
            RecyclerView.OnScrollListener recyclerListener = null;
            if (current instanceof RecyclerView.OnScrollListener) {
                recyclerListener = (RecyclerView.OnScrollListener) current;
            }
            if (recyclerListener != null) {
                ((RecyclerView) viewGroup).removeOnScrollListener(recyclerListener);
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
