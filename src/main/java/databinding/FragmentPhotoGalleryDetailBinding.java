/*
 * Holds the photo gallery detail screen's views exactly as they are passed in, with no lookups of
 * its own.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_photo_gallery_detail: the views its inflater looks up and keeps.
 */
public final class FragmentPhotoGalleryDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageButton backButton;

    public final AppCompatImageView imageActions;

    public final AppCompatTextView textTitle;

    public final AppCompatTextView textDesc;

    public final RecyclerView recyclerView;

    /**
     * Each argument goes into the like-named field without a null check; textTitle and textDesc
     * share a type, so swapping them compiles and shows each text in the other's place.
     */
    public FragmentPhotoGalleryDetailBinding(ConstraintLayout root, AppCompatImageButton backButton, AppCompatImageView imageActions,
            AppCompatTextView textTitle, AppCompatTextView textDesc, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.imageActions = imageActions;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the ConstraintLayout root as a plain View, as ViewBinding requires.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
