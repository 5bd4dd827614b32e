/*
 * Holds a FeaturedShowListView with the ContentListAdapter passed in; that one adapter is stored
 * twice, as listener and as adapter, so code reading either field gets the same instance.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selsano.view.common.components.feature.FeaturedShowListView;

public final class FeaturedShowListViewHolder extends ViewHolder {
    public final ContentListAdapter listener;
    public final FeaturedShowListView view;
    /** The same adapter under the name the list adapter's bind reads. */
    public final ContentListAdapter adapter;

    public FeaturedShowListViewHolder(ContentListAdapter contentListAdapter, FeaturedShowListView featuredShowListView) {
        super(featuredShowListView);
        this.listener = contentListAdapter;
        this.adapter = contentListAdapter;
        this.view = featuredShowListView;
    }
}
