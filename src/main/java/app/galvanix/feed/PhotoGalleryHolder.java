/*
 * Keeps a photo gallery row's binding beside its FeedAdapter; the constructor casts the binding
 * root to PhotoGalleryView, so any other root type fails at creation.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.PhotoGalleryView;

public final class PhotoGalleryHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final ItemViewBinding binding;

    public PhotoGalleryHolder(FeedAdapter feedAdapter, ItemViewBinding itemViewBinding) {
        super((PhotoGalleryView) itemViewBinding.rootView);
        this.adapter = feedAdapter;
        this.binding = itemViewBinding;
    }
}
