/*
 * Wraps an item binding rooted at a GalvaNixViewCard and keeps the FeedAdapter beside it, giving
 * bind code one holder through which to reach the card's views and the adapter.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.GalvaNixViewCard;

public final class GalvaNixViewCardBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be a GalvaNixViewCard, or the cast throws.
     */
    public GalvaNixViewCardBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((GalvaNixViewCard) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
