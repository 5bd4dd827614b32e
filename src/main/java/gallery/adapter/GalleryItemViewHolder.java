/*
 * Holds one gallery row's binding, whose container becomes the item view, and the adapter that
 * created the row; onBindViewHolder reads both to load the image and set the click listener.
 */
package gallery.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerItemBinding;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {
	public final PhotoGalleryAdapter adapter;
	public final RecyclerItemBinding binding;

	public GalleryItemViewHolder(PhotoGalleryAdapter adapter, RecyclerItemBinding binding) {
		super((ConstraintLayout) binding.container);
		this.adapter = adapter;
		this.binding = binding;
	}
}
