/*
 * Lets a RecyclerView row be swiped left or right to remove it. onChildDraw paints a colored strip
 * in the gap the row leaves and, once the gap is wide enough, the icon. onSwiped tells the adapter
 * and the onSwipe function which position went and in which direction.
 */
package features;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.functions.Function2;

import app.continuewatching.ContinueWatchingAdapter;

/**
 * Swipe either way to delete a row; onSwipe receives (position, direction).
 */
public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final RecyclerView.Adapter adapter;
    public final Drawable icon;
    public final ColorDrawable swipeBackground;
    public final int backgroundColor;
    public final Function2 onSwipe;

    public SwipeToDeleteCallback(ContinueWatchingAdapter adapter, Drawable icon, int backgroundColor, Function2 onSwipe) {
        // Zero drag flags turn off reordering, and onMove refuses every move; the swipe flags
        // allow both horizontal directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
        this.icon = icon;
        this.backgroundColor = backgroundColor;
        this.onSwipe = onSwipe;
        this.swipeBackground = new ColorDrawable();
    }


    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                          final RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before any notify call, so it refers to the adapter as it stood
        // when the swipe ended.
        int it = viewHolder.getBindingAdapterPosition();
        Integer positionValue = it;
        Integer directionValue = direction;
        this.adapter.notifyItemRemoved(positionValue);
        this.onSwipe.invoke(positionValue, directionValue);
        // A full refresh follows the callback, so every row is rebound against the data as the
        // callback leaves it.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // Centers the icon vertically: a 120 px row and a 48 px icon give (120 - 48) / 2 = 36,
        // which is also the icon's inset from the row edge.
        int iconMarginVertical = (itemView.getHeight() - this.icon.getIntrinsicHeight()) / 2;
        boolean isSwipingRight = dX > 0.0F;
        // A left swipe has negative dX, so right + dX lies inside the row and the strip covers
        // exactly the exposed gap; a dX of zero takes this branch with an empty strip.
        if (!isSwipingRight) {
            this.swipeBackground.setColor(this.backgroundColor);
            this.swipeBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
                    itemView.getRight(), itemView.getBottom());
        } else {
            this.swipeBackground.setColor(this.backgroundColor);
            this.swipeBackground.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() +
                     (int) dX, itemView.getBottom());
        }

        this.swipeBackground.draw(c);
        // The icon appears only once the gap exceeds its inset plus its width: with a margin of 36
        // and an icon 48 wide, |dX| must pass 84.
        if (Math.abs(dX) > (float)(iconMarginVertical + this.icon.getIntrinsicWidth())) {
            int iconLeft = (isSwipingRight) ? itemView.getLeft() + iconMarginVertical :
                    itemView.getRight() - iconMarginVertical - this.icon.getIntrinsicWidth();
            int iconRight = (isSwipingRight) ? iconLeft + this.icon.getIntrinsicWidth() :
                    itemView.getRight() - iconMarginVertical;
            int iconTop = itemView.getTop() + iconMarginVertical;
            this.icon.setBounds(iconLeft, iconTop, iconRight, iconTop + this.icon.getIntrinsicHeight());
            this.icon.draw(c);
        }

        // The default drawing then moves the row itself by dX, over the strip and icon already
        // painted.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
