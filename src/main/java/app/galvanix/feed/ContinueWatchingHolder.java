/*
 * Keeps a continue-watching row's binding beside the FeedAdapter that created the holder, so
 * binding code can reach both the view and the adapter from one object.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.GalvaNixContinueWatchingView;

/**
 * Requires the binding's root to be a GalvaNixContinueWatchingView; otherwise the cast throws
 * ClassCastException.
 */
public final class ContinueWatchingHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public ContinueWatchingHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((GalvaNixContinueWatchingView) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
