/*
 * Shows a list of image URLs as gallery rows. onCreateViewHolder inflates the row layout, looks up
 * its rounded image view and wraps both in a RecyclerItemBinding inside a GalleryItemViewHolder.
 * onBindViewHolder then loads the item's URL into that image and sets a ClickDispatcher on the
 * row. Item changes are compared with the DiffUtil callback passed in.
 */
package gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.RecyclerItemBinding;

import errors.ErrorReporter;

import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;

import a.AppUtils;

import com.bumptech.glide.Glide;

import app.events.ViewFinder;

public final class PhotoGalleryAdapter extends ListAdapter {
	public PhotoGalleryAdapter(DiffUtil.ItemCallback diffCallback) {
		super(diffCallback);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) holder;
		// Items are cast to String, so the submitted list must hold URL strings or nulls.
		String url = (String) getItem(position);
		RecyclerItemBinding binding = galleryItemViewHolder.binding;
		// A null or empty URL skips loading and clears whatever image a recycled holder showed
		// before.
		if (url != null && url.length() != 0) {
			AppUtils.loadImage((RoundedImageView) binding.secondView, url, 6);
		} else {
			Glide.with(binding.secondView).clear(binding.secondView);
		}
		// A new listener is set on each bind, so a recycled holder never keeps the previous item's
		// handler.
		View clickTarget = (ConstraintLayout) binding.firstView;
		PhotoGalleryAdapter adapter = galleryItemViewHolder.adapter;
		clickTarget.setOnClickListener(
				new com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher(19, galleryItemViewHolder, adapter));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.list_item_photo_gallery_detail, parent, false);
		ConstraintLayout constraintLayout = (ConstraintLayout) view;
		RoundedImageView imageView = (RoundedImageView) ViewFinder.findChildView(R.id.ivPhotoGalleryDetail, view);
		// When the layout lacks the image view, the missing ID is reported by its resource name
		// and no holder is created.
		if (imageView == null) {
			ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivPhotoGalleryDetail)));
			return null;
		} else {
			RecyclerItemBinding recyclerItemBinding = new RecyclerItemBinding(constraintLayout, constraintLayout, imageView, 3);
			return new GalleryItemViewHolder(this, recyclerItemBinding);
		}
	}
}
