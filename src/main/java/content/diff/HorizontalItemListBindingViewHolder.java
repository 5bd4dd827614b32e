/*
 * Pairs an item binding whose root is a HorizontalItemListView with the FeedAdapter, so code
 * binding this row reaches both the list view's children and the adapter from one holder.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.HorizontalItemListView;

public final class HorizontalItemListBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be a HorizontalItemListView, or the cast throws.
     */
    public HorizontalItemListBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((HorizontalItemListView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
