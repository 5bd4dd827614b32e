package content.diff;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.ImageWithInfoView;

/**
 * Keeps its creating adapter, so binding can wire item clicks from adapter.callbacks.
 */
public final class ImageWithInfoViewHolder extends RecyclerView.ViewHolder {
    public final ContentListAdapter adapter;
    public final ImageWithInfoView view;

    public ImageWithInfoViewHolder(ContentListAdapter adapter, ImageWithInfoView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
