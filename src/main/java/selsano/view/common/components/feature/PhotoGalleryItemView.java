/*
 * A gallery tile whose inflated root is a single RoundedImageView. setData loads the item's image
 * URL into it and sets a click listener built from the item data.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.RoundedImagesBinding;
import errors.ErrorReporter;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import a.AppUtils;

public final class PhotoGalleryItemView extends FrameLayout {
    public static final int $stable = 0;
    public final RoundedImagesBinding binding;

    public PhotoGalleryItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View inflated = LayoutInflater.from(context).inflate(R.layout.view_photo_gallery_item, this, false);
        this.addView(inflated);
        if (inflated != null) {
            RoundedImageView imageView = (RoundedImageView)inflated;
            // Both binding slots receive the root image view, which setData then loads into.
            this.binding = new RoundedImagesBinding(imageView, imageView);
        } else {
            ErrorReporter.report("rootView");
            throw null;
        }
    }

    public final RoundedImagesBinding getBinding() {
        return this.binding;
    }

    public final void setData(PhotoGalleryItemViewData data) {
        AppUtils.loadImage(this.binding.secondaryImage, data.imageUrl, 6);
        // Each call replaces the previous click listener, so the tile dispatches with the latest
        // data only.
        this.setOnClickListener(new DispatchClickListener(data, 16));
    }
}
