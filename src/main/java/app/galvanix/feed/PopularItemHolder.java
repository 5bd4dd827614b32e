/*
 * Keeps a popular-item row's binding beside its FeedAdapter; the constructor casts the binding
 * root to PopularItemView, so another root type fails immediately.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.PopularItemView;

public final class PopularItemHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public PopularItemHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((PopularItemView) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
