/*
 * Keeps a watch-later row's binding beside its FeedAdapter; the constructor casts the binding root
 * to WatchLaterView, so another root type fails immediately.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.WatchLaterView;

public final class WatchLaterHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public WatchLaterHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((WatchLaterView) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
