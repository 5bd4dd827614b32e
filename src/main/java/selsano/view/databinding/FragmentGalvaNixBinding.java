/*
 * Holds the root, a back button and the short-page list of one layout; the fields are final, so
 * the binding stays tied to the views it was built with.
 */
package selsano.view.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.feature.ShortPageListView;

/**
 * Binding of fragment_d_shorts: the views its inflater looks up and keeps.
 */
public final class FragmentGalvaNixBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView backButton;

    public final ShortPageListView pager;

    /**
     * Views are stored as passed, without null checks.
     */
    public FragmentGalvaNixBinding(ConstraintLayout root, AppCompatImageView backButton, ShortPageListView pager) {
        this.root = root;
        this.backButton = backButton;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
