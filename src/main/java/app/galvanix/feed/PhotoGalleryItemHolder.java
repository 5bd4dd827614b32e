/*
 * Holds one photo gallery cell for PhotoGalleryAdapter; the binding root must be a
 * PhotoGalleryItemView, which binding casts back, and the adapter field is captured in each item's
 * click callback.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.PhotoGalleryItemView;

public final class PhotoGalleryItemHolder extends RecyclerView.ViewHolder {
    public final PhotoGalleryAdapter adapter;
    public final ItemViewBinding binding;

    public PhotoGalleryItemHolder(PhotoGalleryAdapter photoGalleryAdapter, ItemViewBinding itemViewBinding) {
        super((PhotoGalleryItemView) itemViewBinding.rootView);
        this.adapter = photoGalleryAdapter;
        this.binding = itemViewBinding;
    }
}
