/*
 * Adds a vertical gap above each row of a RecyclerView, asking the given adapter for each row's
 * view type so that empty-state rows are skipped. When includeFeatured is set, a
 * FeaturedShowListView row gets the item_spacing_20 gap; every other row gets item_spacing_40.
 */
package app.galvanix.feed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import content.diff.HomeViewType;

import selsano.view.R;
import selsano.view.common.components.feature.FeaturedShowListView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView.Adapter adapter;
    public final int bottomSpacing;
    public final boolean includeFeatured;
    public final int topSpacing;

    public SpacingItemDecoration(Context context, boolean includeFeatured, RecyclerView.Adapter adapter) {
        adapter.getClass();
        this.includeFeatured = includeFeatured;
        this.adapter = adapter;
        this.topSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_20);
        this.bottomSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_40);
    }

    // Empty-state items get no offset and the first item gets no spacing above it
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.getClass();
        view.getClass();
        state.getClass();
        int position = recyclerView.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, returned for a view not tied to an adapter position,
        // such as one being removed; its offsets are left as they were passed in.
        if (position != -1) {
            if (this.adapter.getItemViewType(position) == HomeViewType.NO_CONTENT.getValue()) {
                rect.set(0, 0, 0, 0);
                return;
            }
            if (!this.includeFeatured || !(view instanceof FeaturedShowListView)) {
                // Rect.set takes left, top, right and bottom, so both branches set only the top
                // gap, and the value named bottomSpacing goes into top.
                rect.set(0, this.bottomSpacing, 0, 0);
            } else {
                rect.set(0, this.topSpacing, 0, 0);
            }
            // Position 0 has both edges zeroed after the type-based choice; for example, a
            // featured list at position 0 gets 0 instead of item_spacing_20.
            if (position == 0) {
                rect.top = 0;
                rect.bottom = 0;
            }
        }
    }
}
