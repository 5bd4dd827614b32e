/*
 * Replaces the velocity-based target of LinearSnapHelper so that a fling moves at most one item
 * from the first visible position.
 */
package com.melvatec.pharmacysubapp.utils.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.ranges.RangesKt;

public final class CustomSnapHelper extends LinearSnapHelper {
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int i, int i2) {
        // A null manager throws NullPointerException here.
        layoutManager.getClass();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            int j1 = linearLayoutManager.findFirstVisibleItemPosition();
            int k1 = linearLayoutManager.findLastVisibleItemPosition();
            // Either lookup returns -1 when nothing is laid out, so the method falls through to
            // -1, meaning no snap target.
            if (j1 != -1 && k1 != -1) {
                // Moving forward snaps to the next item, otherwise to the first visible one
                return RangesKt.coerceIn(i > 0 ? j1 + 1 : j1, 0, linearLayoutManager.getItemCount() - 1);
            }
        }
        // Also reached for managers that are not LinearLayoutManager. Only the horizontal velocity
        // i picks the direction, and i2 is ignored.
        return -1;
    }
}
