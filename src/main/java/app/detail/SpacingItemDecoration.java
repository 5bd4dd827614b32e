/*
 * Sets item margins for two kinds of list. Kind 0, built from a CategoryType, spaces the detail
 * list through ContentTypeSwitchMap. ALL gets a large top gap, SHORTS a medium gap on three sides,
 * and other categories a small gap, while the leading rows lose their vertical offset. Kind 1,
 * built from a HomeSection, gives items a left margin and gives one chosen position a right
 * margin.
 */
package app.detail;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.content.CategoryType;
import app.lookup.HomeSection;

import selsano.view.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Enum filter;
    public final int largeSpacing;
    public final int mediumSpacing;
    /**
     * In kind 1 this holds the int passed to the constructor, not a dimension, and is compared
     * against adapter positions.
     */
    public final int smallSpacing;

    /**
     * The int i is stored as given with no dimension lookup. The medium and large sizes come from
     * dimension resources.
     */
    public SpacingItemDecoration(Context context, int i, HomeSection filter) {
        this.kind = 1;
        this.smallSpacing = i;
        this.filter = filter;
        this.mediumSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_12);
        this.largeSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_36);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (this.kind) {
            case 0:
                // ALL maps to case 1 and SHORTS to case 2. Any other category reads 0 from the
                // table and takes the default branch.
                switch (ContentTypeSwitchMap.$EnumSwitchMapping$0[((CategoryType) this.filter).ordinal()]) {
                    case 1:
                        // Only the top is set. RecyclerView clears outRect to zero before each
                        // call, so left, right and bottom stay 0.
                        outRect.top = this.largeSpacing;
                        break;
                    case 2:
                        int i = this.mediumSpacing;
                        outRect.top = i;
                        outRect.left = i;
                        outRect.right = i;
                        // The first two items get no vertical offset
                        if (parent.getChildAdapterPosition(view) < 2) {
                            outRect.top = 0;
                            outRect.bottom = 0;
                            return;
                        }
                        return;
                    default:
                        // Example: EPISODES at position 3 gets smallSpacing on top, left and right
                        // and no bottom gap. At position 0 it reaches the check below and loses
                        // the top gap.
                        int i2 = this.smallSpacing;
                        outRect.top = i2;
                        outRect.left = i2;
                        outRect.right = i2;
                        break;
                }
                // Reached only by ALL and the default categories, because SHORTS returned above.
                // The first item gets no top or bottom gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                    outRect.bottom = 0;
                    return;
                }
                return;
            default:
                int position = parent.getChildAdapterPosition(view);
                int i3 = this.mediumSpacing;
                // The first GALVANIX_POPULAR item is pulled left by largeSpacing. Every other item
                // is indented by mediumSpacing.
                if (position != 0 || this.filter != HomeSection.GALVANIX_POPULAR) {
                    outRect.left = i3;
                } else {
                    outRect.left = this.largeSpacing * (-1);
                }
                // The item at position smallSpacing − 1 also gets mediumSpacing on the right; for
                // example, a value of 5 gives position 4 a right margin. A view with no position
                // reports -1, which matches only when the value is 0.
                if (parent.getChildAdapterPosition(view) == this.smallSpacing - 1) {
                    outRect.right = i3;
                    return;
                }
                return;
        }
    }

    public SpacingItemDecoration(Context context, CategoryType filter) {
        this.kind = 0;
        this.filter = filter;
        this.smallSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_16);
        this.mediumSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_20);
        this.largeSpacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing_40);
    }
}
