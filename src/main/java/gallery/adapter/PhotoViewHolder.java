/*
 * Wraps a single PhotoView that is the whole item view and keeps it in photoView for direct
 * access.
 */
package gallery.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
	public final PhotoView photoView;

	public PhotoViewHolder(PhotoView photoView) {
		super(photoView);
		this.photoView = photoView;
	}
}
