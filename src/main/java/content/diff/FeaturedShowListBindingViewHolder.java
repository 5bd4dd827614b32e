/*
 * Holds a featured show list row built from an item binding, together with the FeedAdapter, so row
 * binding can use both the binding's child views and the adapter.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.FeaturedShowListView;

public final class FeaturedShowListBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be a FeaturedShowListView, or the cast throws.
     */
    public FeaturedShowListBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((FeaturedShowListView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
