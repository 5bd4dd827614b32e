/*
 * Records how deep a ScrollView has been scrolled and keeps the tracker's highest percentage.
 */
package analytics.tracking;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;


public final class ScrollDepthListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ScrollView scrollView;
    public final ScrollDepthTracker tracker;

    public ScrollDepthListener(ScrollView scrollView, ScrollDepthTracker tracker) {
        this.scrollView = scrollView;
        this.tracker = tracker;
    }

    @Override
    public final void onScrollChanged() {
        ScrollView scrollView = this.scrollView;
        int max = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
        // If the content is no taller than the view, max is 0 or less, so nothing is recorded and
        // no division by zero happens.
        if (max > 0) {
            // A child 1500 tall in a view 600 tall gives max 900, so scrollY 450 gives 50.
            // Overscroll is clamped to 0..100.
            int newScroll = kotlin.ranges.RangesKt.coerceIn((scrollView.getScrollY() * 100) / max, 0, 100);
            ScrollDepthTracker tracker = this.tracker;
            if (newScroll > tracker.maxPercent) {
                tracker.maxPercent = newScroll;
            }
        }
    }
}
