/*
 * Pairs an item binding rooted at a SeriesListView with the FeedAdapter, so code binding a series
 * row gets the binding's child views and the adapter from one holder.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.SeriesListView;

public final class SeriesListBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be a SeriesListView, or the cast throws.
     */
    public SeriesListBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((SeriesListView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
