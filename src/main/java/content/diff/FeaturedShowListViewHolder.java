package content.diff;

import androidx.recyclerview.widget.q2_2;

import selsano.view.common.components.feature.FeaturedShowListView;

public final class FeaturedShowListViewHolder extends q2_2 {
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
