package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selsano.view.common.components.feature.FeaturedShowListView;

public final class FeaturedShowListViewHolder extends ViewHolder {
    public final ContentListAdapter listener;
    public final FeaturedShowListView view;

    /**
     * Keeps the adapter as listener alongside the typed view. Both are fixed at construction.
     */
    public FeaturedShowListViewHolder(ContentListAdapter contentListAdapter, FeaturedShowListView featuredShowListView) {
        super(featuredShowListView);
        this.listener = contentListAdapter;
        this.view = featuredShowListView;
    }
}
