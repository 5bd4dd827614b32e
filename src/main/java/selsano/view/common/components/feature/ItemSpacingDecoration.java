/*
 * Spaces items in a two-column RecyclerView grid. Every item gets the same top gap. Outer edges
 * get full horizontal spacing, and the gutter between the columns is split into two halves. Both
 * spacings are read from the same dimension resource when the decoration is built.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import selsano.view.R;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration
{
    public final int horizontalSpacing;

    public final int topSpacing;

    public ItemSpacingDecoration(Context context)
    {
        this.horizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_16);
        this.topSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_16);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state)
    {
        final int itemPosition = parent.getChildAdapterPosition(view);
        // Even adapter positions form the left column and odd positions the right. With 32 px
        // spacing, position 3 gets left 16 and right 32. A view with no adapter position (-1)
        // gives column -1, so both its sides get the half value.
        final int column = itemPosition % 2;

        // Two columns: full spacing on the outer edge, half spacing between the columns
        outRect.left = column == 0 ? horizontalSpacing : horizontalSpacing / 2;
        outRect.right = column != 1 ? horizontalSpacing / 2 : horizontalSpacing;
        outRect.top = topSpacing;
    }
}
