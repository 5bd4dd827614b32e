/*
 * Wraps a generated binding whose root must be an ApplicationItemView, because the constructor
 * casts it, and keeps that binding next to the FeedAdapter that created the holder.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.ApplicationItemView;

public final class ApplicationViewHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public ApplicationViewHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((ApplicationItemView) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
