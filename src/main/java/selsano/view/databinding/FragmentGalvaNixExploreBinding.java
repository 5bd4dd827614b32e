/*
 * Holds the root, a back button and the explore page list view of one layout, all final and set
 * once by the constructor.
 */
package selsano.view.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.feature.ShortExplorePageListView;

/**
 * Binding of fragment_d_shorts_explore: the views its inflater looks up and keeps.
 */
public final class FragmentGalvaNixExploreBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView backButton;

    public final ShortExplorePageListView shortsView;

    /**
     * No checks are made here, so a null passed in stays null in the field and fails only when it
     * is used.
     */
    public FragmentGalvaNixExploreBinding(ConstraintLayout root, AppCompatImageView backButton, ShortExplorePageListView shortsView) {
        this.root = root;
        this.backButton = backButton;
        this.shortsView = shortsView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
