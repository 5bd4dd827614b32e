/*
 * Pairs an item binding rooted at an AdView with the feed adapter, so code binding this row
 * reaches both the inflated child views and the adapter through one holder.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.AdView;

public final class AdBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be an AdView, or the cast throws.
     */
    public AdBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((AdView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
