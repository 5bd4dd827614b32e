/*
 * Pairs an item binding rooted at a DShortListsView with the feed adapter, so code holding only
 * this holder can reach both the row's child views and the adapter while binding.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemViewBinding;
import app.feed.FeedAdapter;
import selsano.view.common.components.feature.DShortListsView;

public final class DShortListsBindingViewHolder extends ViewHolder {
    public final ItemViewBinding binding;
    public final FeedAdapter adapter;

    /**
     * The binding root must be a DShortListsView, or the cast throws.
     */
    public DShortListsBindingViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((DShortListsView) itemViewBinding.rootGroup);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
