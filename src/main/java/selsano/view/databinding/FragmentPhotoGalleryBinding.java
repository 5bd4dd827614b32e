/*
 * Holds a photo gallery layout's root, an image back button and the gallery's RecyclerView, all in
 * final fields set by the constructor.
 */
package selsano.view.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_photo_gallery: the views its inflater looks up and keeps.
 */
public final class FragmentPhotoGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageButton backButton;

    public final RecyclerView rvPhotoGallery;

    /**
     * Stores the three views as passed; nothing is looked up or checked here.
     */
    public FragmentPhotoGalleryBinding(ConstraintLayout root, AppCompatImageButton backButton, RecyclerView rvPhotoGallery) {
        this.root = root;
        this.backButton = backButton;
        this.rvPhotoGallery = rvPhotoGallery;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
