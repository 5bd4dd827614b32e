package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.SeriesListView;

public final class SeriesListBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter listener;

    /**
     * The binding root must be a SeriesListView, or the cast throws. The adapter is kept as
     * listener.
     */
    public SeriesListBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((SeriesListView) itemViewBinding.rootGroup);
        this.listener = feedAdapter;
        this.binding = itemViewBinding;
    }
}
