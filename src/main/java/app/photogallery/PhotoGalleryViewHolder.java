/*
 * Gallery row holder keeping the binding whose root is the row view, plus its adapter, which
 * bind-time click listeners receive.
 */
package app.photogallery;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintPairBinding;

public final class PhotoGalleryViewHolder extends RecyclerView.ViewHolder {

    public final PhotoGalleryAdapter adapter;
    public final ConstraintPairBinding binding;

    public PhotoGalleryViewHolder(PhotoGalleryAdapter adapter, ConstraintPairBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
