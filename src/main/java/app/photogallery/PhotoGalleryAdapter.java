/*
 * RecyclerView adapter for the photo gallery list, fed by lists submitted to ListAdapter and
 * diffed by ContentDiffCallback. For each position getItemViewType reads the item's subclass,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the same item,
 * so the three must agree on the type numbers. Gallery rows get a title, a first-file image and a
 * click listener, while ad rows hand their data to AdView.
 */
package app.photogallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

import app.binding.ConstraintPairBinding;
import checks.Checks;
import collections.ListUtils;
import app.diff.ContentDiffCallback;
import errors.ErrorReporter;
import app.events.ViewFinder;
import logging.Logger;
import app.ui.model.ContentUiModel;
import app.ui.model.FileUiModel;
import a.AppUtils;
import photogallery.PhotoGalleryItem;
import photogallery.PhotoItem;

import java.util.List;
import java.util.Objects;

import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.common.components.feature.AdView;

/**
 * Lists gallery entries (PhotoItem) mixed with ads (AdItem). View type 0 is a gallery row and 1
 * is an ad row.
 */
public final class PhotoGalleryAdapter extends ListAdapter {
    public final Function1 callback;

    public PhotoGalleryAdapter(Function1 callback) {
        super(new ContentDiffCallback(5));
        this.callback = callback;
    }

    @Override
    public final int getItemViewType(int i10) {
        // An item of any other subclass is logged and treated as type 0, which then binds nothing
        // and logs again.
        PhotoGalleryItem currentItem = (PhotoGalleryItem) getItem(i10);
        if (currentItem instanceof PhotoItem) {
            return 0;
        }
        if (currentItem instanceof AdItem) {
            return 1;
        }
        Logger.logError();
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i10) {

        PhotoGalleryItem currentItem = (PhotoGalleryItem) getItem(i10);
        if (currentItem instanceof PhotoItem) {
            PhotoGalleryViewHolder photoGalleryViewHolder = (PhotoGalleryViewHolder) holder;
            ContentUiModel item = ((PhotoItem) currentItem).photo;

            ConstraintPairBinding constraintPairBinding = photoGalleryViewHolder.binding;
            constraintPairBinding.textView.setText(item.getTitle());

            // The image url is the first file's url; a null file list or a null first file leaves
            // it null.
            String str = null;
            List<FileUiModel> list = item.getFiles();

            if (!(list == null)) {
                FileUiModel fileUiModel = ListUtils.first(list);
                if (fileUiModel != null) {
                    str = fileUiModel.getUrl();
                }
            }

            // Only a non-empty url is loaded; otherwise the image view is left as it was.
            if (str != null && str.length() != 0) {
                AppUtils.loadImage(constraintPairBinding.imageView, str, 6);
            }

            // A new listener is set on every bind, so a recycled row acts on the item it now
            // shows.
            constraintPairBinding.secondLayout.setOnClickListener(new com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher(18, photoGalleryViewHolder.adapter, item));
        } else if (currentItem instanceof AdItem) {
            ((AdViewHolder) holder).adView.setData(((AdItem) currentItem).adData);
        } else {
            Logger.logError();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i10) {
        // Type 1 builds an AdView in code with the parent's context; any type other than 0 or 1
        // fails the check and returns null.
        if (i10 != 0) {
            if (i10 == 1) {
                Context context = Objects.requireNonNull(parent.getContext());
                AdView adView = new AdView(context, null, 6);

                return new AdViewHolder(adView);
            }
            Checks.fail("Invalid view type");
            return null;
        }

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView adds rows itself.
        View inflate = from.inflate(R.layout.list_item_photo_gallery, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

        int i11 = R.id.iv_photoGallery;

        RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.find(i11, inflate);
        if (roundedImageView != null) {
            int i12 = R.id.tv_photoGallery;
            TextView textView = (TextView) ViewFinder.find(i12, inflate);

            if (textView != null) {
                ConstraintPairBinding constraintPairBinding = new ConstraintPairBinding(constraintLayout, constraintLayout, roundedImageView, textView, 1);

                return new PhotoGalleryViewHolder(this, constraintPairBinding);
            }
            // i11 tracks the id that failed: if the image is found but the text is not, it becomes
            // tv_photoGallery, and the report names that resource.
            i11 = i12;
        }
        ErrorReporter.report("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(i11)));

        return null;
    }
}
