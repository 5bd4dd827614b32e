package content.diff;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.HorizontalItemListView;

/**
 * Keeps the adapter that created it, so binding can read that adapter's callbacks through
 * adapter.callbacks.
 */
public final class HorizontalItemListViewHolder extends RecyclerView.ViewHolder {
    public final ContentListAdapter adapter;
    public final HorizontalItemListView view;

    public HorizontalItemListViewHolder(ContentListAdapter adapter, HorizontalItemListView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
