/*
 * Adds spacing around the cells of a two-column RecyclerView grid. Each time offsets are
 * requested, it computes one spacing value from two lazily created numbers.
 */
package app.feed3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import navigation.DeferredProvider;

import app.action.ActionRunner;

/**
 * Item decoration that spaces the cells of a two-column grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final kotlin.Lazy baseSize;
    public final kotlin.Lazy gutterSize;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        int spanCount = 2;
        int column = position % spanCount;

        int screenWidth = ((Number) this.baseSize.getValue()).intValue();

        int total = screenWidth - (((Number) this.gutterSize.getValue()).intValue() * spanCount);
        // Example: a base of 1080 and a gutter of 16 give total 1080 - 32 = 1048 and spacing 262,
        // so each cell gets 262 on both sides.
        int spacing = (total / 4);

        // Positions 0 and 1 form the first row and get no top offset; later rows get twice the
        // spacing, which is 524 in the example.
        if (position > 1) {
            int j = spacing * 2;
            rect.top = j;
        }

        if (column == 0) {
            rect.left = spacing;
            rect.right = spacing;
        } else {
            rect.left = spacing;
            rect.right = spacing;
        }

    }

    public GridSpacingDecoration(Context applicationContext) {
        baseSize = kotlin.LazyKt.lazy(new DeferredProvider(7));
        gutterSize = kotlin.LazyKt.lazy(new ActionRunner(applicationContext, 16));
    }
}
