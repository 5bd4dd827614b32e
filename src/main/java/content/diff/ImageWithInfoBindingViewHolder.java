package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.ImageWithInfoView;

public final class ImageWithInfoBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter listener;

    /**
     * The binding root must be an ImageWithInfoView, or the cast throws. The adapter is kept as
     * listener.
     */
    public ImageWithInfoBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((ImageWithInfoView) itemViewBinding.rootGroup);
        this.listener = feedAdapter;
        this.binding = itemViewBinding;
    }
}
