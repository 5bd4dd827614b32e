/*
 * Shows a titled photo gallery: a count label, a large first image and a horizontal row holding
 * the remaining photos. The constructor inflates the layout, looks up four child views and keeps
 * them in a MultiLayoutBinding; if any lookup fails it reports the missing resource name and
 * throws. setData fills the title and count, loads the first photo into the main image, then calls
 * setPhotoGallery, which builds the row's adapter, layout manager and spacing decoration from the
 * same data. As both methods read them, firstView is the RecyclerView, secondView the title,
 * thirdView the main image and fourthView the count.
 */
package selsano.view.common.components.feature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.MultiLayoutBinding;
import app.dispatch.RecyclerViewSetup;
import app.galvanix.feed.PhotoGalleryAdapter;
import app.events.ViewFinder;
import regex.BinaryLambdaFunction;
import collections.ListUtils;
import errors.ErrorReporter;
import a.AppUtils;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import masterpage.view.SpacingItemDecoration;

public final class PhotoGalleryView extends FrameLayout {
    /**
     * Set only when all four lookups succeed; otherwise the constructor throws, so a constructed
     * view always has it.
     */
    public final MultiLayoutBinding binding;

    public PhotoGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_photo_gallery, this, false);
        addView(rootView);

        // i always holds the ID being looked up, so after a failed lookup it names the missing
        // view in the report below.
        int i = R.id.ivFirstImage;
        RoundedImageView ivFirstImage = (RoundedImageView) ViewFinder.find(i, rootView);
        if (ivFirstImage != null) {
            i = R.id.rvPhotos;
            RecyclerView rvPhotos = (RecyclerView) ViewFinder.find(i, rootView);
            if (rvPhotos != null) {
                i = R.id.tvPhotoCount;
                AppCompatTextView tvPhotoCount = (AppCompatTextView) ViewFinder.find(i, rootView);
                if (tvPhotoCount != null) {
                    i = R.id.tvTitle;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(i, rootView);
                    if (tvTitle != null) {
                        binding = new MultiLayoutBinding((ConstraintLayout) rootView, ivFirstImage, rvPhotos, tvPhotoCount, tvTitle, 5);

                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; throw null then raises a NullPointerException,
        // so no half-bound view is ever returned.
        ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(i));
        throw null;
    }

    /**
     * Runs at the end of setData, after the main image is bound. For a gallery of five photos the
     * row gets four, and the main image shows the first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final void setPhotoGallery(final PhotoGalleryViewData data) {
        // The row holds the photos after the first, which the main image shows: a row tap reports
        // its position + 1 (BinaryLambdaFunction kind 10), that photo's index in the gallery.
        List<PhotoGalleryItemViewData> otherItems = ListUtils.drop((List) data.getItems(), 1);
        // Skipped with zero or one photo, since dropping one item then leaves an empty list and
        // the row is not touched.
        if (!otherItems.isEmpty()) {
            RecyclerView rvPhotos = (RecyclerView) this.binding.firstView;
            Context context = rvPhotos.getContext();
            // getClass() serves only as a null check here, throwing NullPointerException if the
            // context is null.
            context.getClass();
            BinaryLambdaFunction onItemClick = new BinaryLambdaFunction(data, 10);
            rvPhotos.setAdapter(new PhotoGalleryAdapter(context, otherItems, onItemClick));
            rvPhotos.getContext();
            // A new horizontal, non-reversed layout manager is set on every call, replacing the
            // previous one.
            rvPhotos.setLayoutManager(new LinearLayoutManager(rvPhotos.getContext(), RecyclerView.HORIZONTAL, false));

            Context decorationContext = rvPhotos.getContext();
            decorationContext.getClass();
            int spacing = 4;
            // The spacing decoration is its only one: it is replaced, so rebinding does not stack it.
            if (rvPhotos.getItemDecorationCount() != 0) {
                rvPhotos.removeItemDecorationAt(0);
            }
            rvPhotos.addItemDecoration(new SpacingItemDecoration(decorationContext, spacing));

            RecyclerViewSetup.setup(rvPhotos);
        }

    }

    @SuppressLint("SetTextI18n")
    public final void setData(PhotoGalleryViewData data) {
        // getClass() acts as a null check on data before any view is touched.
        data.getClass();

        MultiLayoutBinding viewBinding = this.binding;

        // bind title
        ((AppCompatTextView) viewBinding.secondView).setText(data.getTitle());

        // bind photo count
        StringBuilder countText = new java.lang.StringBuilder();
        // The count includes the photo shown in the main image: three items give "3 " followed by
        // the photo string.
        List items = data.getItems();
        countText = countText.append(items.size()).append(" ");
        String string = this.getContext().getString(R.string.photo);

        ((AppCompatTextView) viewBinding.fourthView).setText(countText.append(string).toString());

        // bind main image
        items = data.getItems();

        // notEmpty picks between loading the first photo and hiding the main image.
        boolean notEmpty = !items.isEmpty();
        RoundedImageView ivMainImage = (RoundedImageView) viewBinding.thirdView;

        // With no items the main image is INVISIBLE, so it keeps its space in the layout instead
        // of collapsing.
        if (notEmpty) {
            // ListUtils.first is reached only for a non-empty list; the main image shows that
            // item's imageUrl.
            AppUtils.loadImage(ivMainImage, ((PhotoGalleryItemViewData) ListUtils.first(data.getItems())).imageUrl, 6);
            // The listener is rebuilt on each setData, so a tap always carries the latest data.
            ivMainImage.setOnClickListener(new DispatchClickListener(data, 17));
            ivMainImage.setVisibility(View.VISIBLE);
        }
        else {
            ivMainImage.setVisibility(View.INVISIBLE);
        }

        // The row shows the items after the first, so the main image and the row together cover
        // the whole list.
        setPhotoGallery(data);

    }



}
