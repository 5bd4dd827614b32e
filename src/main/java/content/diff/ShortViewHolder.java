package content.diff;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.ShortView;

/**
 * Keeps its creating adapter, so binding can take the short click callback from adapter.callbacks.
 */
public final class ShortViewHolder extends RecyclerView.ViewHolder {
    public final ContentListAdapter adapter;
    public final ShortView view;
    public ShortViewHolder(ContentListAdapter adapter, ShortView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
