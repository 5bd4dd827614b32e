package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.ShortView;

public final class ShortBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter listener;

    /**
     * The binding root must be a ShortView, or the cast throws. The adapter is kept as listener.
     */
    public ShortBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((ShortView) itemViewBinding.rootGroup);
        this.listener = feedAdapter;
        this.binding = itemViewBinding;
    }
}
