package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.feature.HorizontalItemListView;

/**
 * Binding of fragment_library: the views its inflater looks up and keeps.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    public final NestedScrollView root;

    public final ConstraintLayout continueWatchingContainer;

    public final AppCompatImageButton ivBack;

    public final HorizontalItemListView rvContinueWatching;

    public final HorizontalItemListView rvEmpty;

    public final HorizontalItemListView rvLibraryWatchLater;

    public final HorizontalItemListView rvUserFollowed;

    public final ConstraintLayout userFollowedContainer;

    public final ConstraintLayout watchLaterContainer;

    public FragmentLibraryBinding(NestedScrollView root, ConstraintLayout continueWatchingContainer, AppCompatImageButton ivBack, HorizontalItemListView rvContinueWatching, HorizontalItemListView rvEmpty, HorizontalItemListView rvLibraryWatchLater, HorizontalItemListView rvUserFollowed, ConstraintLayout userFollowedContainer, ConstraintLayout watchLaterContainer) {
        this.root = root;
        this.continueWatchingContainer = continueWatchingContainer;
        this.ivBack = ivBack;
        this.rvContinueWatching = rvContinueWatching;
        this.rvEmpty = rvEmpty;
        this.rvLibraryWatchLater = rvLibraryWatchLater;
        this.rvUserFollowed = rvUserFollowed;
        this.userFollowedContainer = userFollowedContainer;
        this.watchLaterContainer = watchLaterContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
