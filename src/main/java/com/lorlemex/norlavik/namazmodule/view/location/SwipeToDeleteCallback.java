/*
 * Base ItemTouchHelper callback for left-swipe deletion in a RecyclerView: dragging is off and
 * only the left swipe flag is set. The constructor loads the delete icon and caches its intrinsic
 * size. onChildDraw then paints a solid background over the strip the item uncovers and centers
 * the icon vertically near the right edge. Subclasses still supply onSwiped, which
 * ItemTouchHelper.Callback declares abstract.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.R;

import java.util.Objects;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {
    /**
     * Read only by the constructor, so replacing it through setMContext does not reload the icon.
     */
    private Context mContext;
    private final ColorDrawable mBackground;
    private final Paint mClearPaint;
    private final Drawable deleteDrawable;
    private final int backgroundColor;
    private final int intrinsicHeight;
    private final int intrinsicWidth;

    public SwipeToDeleteCallback(Context context) {
        super();

        this.mContext = context;
        this.mClearPaint = new Paint();
        this.mBackground = new ColorDrawable();
        this.backgroundColor = Color.parseColor("#E93030");
        PorterDuffXfermode xfermodeClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        this.mClearPaint.setXfermode(xfermodeClear);

        Drawable tmp = this.mContext.getDrawable(R.drawable.ic_swipe_delete);
        // A missing drawable throws NullPointerException here, so the icon is non-null for every
        // later draw.
        Objects.requireNonNull(tmp);

        this.deleteDrawable = tmp;
        this.intrinsicWidth = this.deleteDrawable.getIntrinsicWidth();
        this.intrinsicHeight = this.deleteDrawable.getIntrinsicHeight();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = 0;
        // 4 is ItemTouchHelper.LEFT, so only leftward swipes are accepted. Drag flags of 0 agree
        // with onMove refusing every move.
        int swipe = 4;
        return ItemTouchHelper.Callback.makeMovementFlags(drag, swipe);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The item must travel 70% of its width to count as swiped; on a 1000 px wide row that is
        // 700 px.
        return 0.7F;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();

        // Item back in place and not being touched: clear with the CLEAR-mode paint instead of
        // drawing the background and icon.
        if (dX == 0.0F && !isCurrentlyActive) {
            this.clearCanvas(c, itemView.getRight() + dX, (float)itemView.getTop(), (float)itemView.getRight(), (float)itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            this.mBackground.setColor(this.backgroundColor);
            // dX is negative for a left swipe, so the background spans from the item's shifted
            // right edge back to its original right edge.
            this.mBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            this.mBackground.draw(c);
            int deleteIconTop = itemView.getTop() + (itemHeight - this.intrinsicHeight) / 2;
            // The icon's right margin equals its vertical margin. For example, a row height of 120
            // and a 48×48 icon give a margin of 36, so the icon spans top+36 to top+84 and
            // right-84 to right-36.
            int deleteIconMargin = (itemHeight - this.intrinsicHeight) / 2;
            int deleteIconLeft = itemView.getRight() - deleteIconMargin - this.intrinsicWidth;
            int deleteIconRight = itemView.getRight() - deleteIconMargin;
            int deleteIconBottom = deleteIconTop + this.intrinsicHeight;

            Drawable _deleteDrawable = this.deleteDrawable;
            Objects.requireNonNull(_deleteDrawable);

            _deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            this.deleteDrawable.draw(c);

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    private void clearCanvas(Canvas c, float left, float top, float right, float bottom) {
        c.drawRect(left, top, right, bottom, this.mClearPaint);
    }

}
