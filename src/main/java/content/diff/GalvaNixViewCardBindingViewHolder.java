package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.GalvaNixViewCard;

public final class GalvaNixViewCardBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter listener;

    /**
     * The binding root must be a GalvaNixViewCard, or the cast throws. The adapter is kept as
     * listener.
     */
    public GalvaNixViewCardBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((GalvaNixViewCard) itemViewBinding.rootGroup);
        this.listener = feedAdapter;
        this.binding = itemViewBinding;
    }
}
