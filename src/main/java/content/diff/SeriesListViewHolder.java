package content.diff;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.SeriesListView;

/**
 * Keeps its creating adapter, so binding can take series callbacks from adapter.callbacks.
 */
public final class SeriesListViewHolder extends RecyclerView.ViewHolder {
    public final ContentListAdapter adapter;
    public final SeriesListView view;
    public SeriesListViewHolder(ContentListAdapter adapter, SeriesListView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
