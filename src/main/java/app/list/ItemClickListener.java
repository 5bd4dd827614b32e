/*
 * Forwards a click on a row view to the handler held in ActionStateError, passing the item at the
 * holder's current adapter position. ItemViewHolder creates one listener per clickable view with
 * mode 0 or 1, and both modes run the same steps.
 */
package app.list;

import adapter.ActionStateError;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ActionStateError data;
    public final ItemViewHolder holder;

    public ItemClickListener(ItemViewHolder itemViewHolder, ActionStateError actionStateError, int i) {
        this.mode = i;
        this.holder = itemViewHolder;
        this.data = actionStateError;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition;
        switch (this.mode) {
            case 0:
                // The position is read at click time, so after inserts or moves the handler gets
                // the item now shown in this row. A value of -1 means the holder has no position,
                // for example while it is being removed, and the click is dropped.
                adapterPosition = this.holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    ((Function1) this.data.handler).invoke(this.data.items.get(adapterPosition));
                    return;
                }
                return;
            default:
                adapterPosition = this.holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    ((Function1) this.data.handler).invoke(this.data.items.get(adapterPosition));
                    return;
                }
                return;
        }
    }
}
