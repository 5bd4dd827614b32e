package content.diff;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.ShortListView;

/**
 * Keeps its creating adapter, so binding can take the short click callback from adapter.callbacks.
 */
public final class ShortListViewHolder extends RecyclerView.ViewHolder {
    public final ContentListAdapter adapter;
    public final ShortListView view;
    public ShortListViewHolder(ContentListAdapter adapter, ShortListView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
