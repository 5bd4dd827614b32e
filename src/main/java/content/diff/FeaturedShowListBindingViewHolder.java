package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.FeaturedShowListView;

public final class FeaturedShowListBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter listener;

    /**
     * The binding root must be a FeaturedShowListView, or the cast throws. The adapter is kept as
     * listener.
     */
    public FeaturedShowListBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((FeaturedShowListView) itemViewBinding.rootGroup);
        this.listener = feedAdapter;
        this.binding = itemViewBinding;
    }
}
