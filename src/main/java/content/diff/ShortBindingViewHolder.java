/*
 * Holds an item binding whose root is a ShortView together with the FeedAdapter, so bind code
 * reaches both the short row's views and the adapter.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.ShortView;

public final class ShortBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be a ShortView, or the cast throws.
     */
    public ShortBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((ShortView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
