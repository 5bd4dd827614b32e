/*
 * Keeps an image-with-info row's binding beside its FeedAdapter; the constructor casts the binding
 * root to ImageWithInfoView, so other root types fail on creation.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.ImageWithInfoView;

public final class ImageWithInfoHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public ImageWithInfoHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((ImageWithInfoView) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
