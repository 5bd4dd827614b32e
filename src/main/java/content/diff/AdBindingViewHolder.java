package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.AdView;

public final class AdBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter listener;

    /**
     * The binding root must be an AdView, or the cast throws. The adapter is kept as listener.
     */
    public AdBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((AdView) itemViewBinding.rootGroup);
        this.listener = feedAdapter;
        this.binding = itemViewBinding;
    }
}
