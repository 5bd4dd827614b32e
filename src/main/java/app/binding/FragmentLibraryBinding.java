/*
 * Holds the views of the library screen. Nine of them come in through the constructor; eight more
 * (section lists and their see-all labels) are looked up under root as soon as the binding is
 * built. The static inflate passes all of its work to LibraryBindingInflater. getRoot returns the
 * NestedScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.library.LibraryBindingInflater;
import selsano.view.R;
import selsano.view.common.components.feature.HorizontalItemListView;

/**
 * Binding of fragment_library: the views its inflater looks up and keeps.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    /**
     * Top scroll view. The constructor also searches under it for the section views.
     */
    public final NestedScrollView root;

    public final ConstraintLayout continueWatchingContainer;

    public final AppCompatImageButton ivBack;

    public final HorizontalItemListView rvContinueWatching;

    public final HorizontalItemListView rvEmpty;

    public final HorizontalItemListView rvLibraryWatchLater;

    public final HorizontalItemListView rvUserFollowed;

    public final ConstraintLayout userFollowedContainer;

    public final ConstraintLayout watchLaterContainer;

    /** The sections LibraryFragment fills (by CategoryType) and their see-all links. */
    public final AppCompatTextView moviesSeeAll, seriesSeeAll, favoritesSeeAll, historySeeAll;

    public final HorizontalItemListView watchMovies, watchSeries, favorites, history;

    /**
     * Stores the nine passed views first, then fills the section fields by id lookups on the root
     * argument.
     */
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
        // findViewById searches the root's subtree and returns null when the id is absent, so any
        // of these eight fields may be null. A view of another class under one of these ids throws
        // ClassCastException here, which aborts construction.
        this.moviesSeeAll = root.findViewById(R.id.movies_see_all);
        this.seriesSeeAll = root.findViewById(R.id.series_see_all);
        this.favoritesSeeAll = root.findViewById(R.id.favorites_see_all);
        this.historySeeAll = root.findViewById(R.id.history_see_all);
        this.watchMovies = root.findViewById(R.id.watch_movies);
        this.watchSeries = root.findViewById(R.id.watch_series);
        this.favorites = root.findViewById(R.id.favorites);
        this.history = root.findViewById(R.id.history);
    }

    /**
     * Forwards its three arguments unchanged to LibraryBindingInflater.INSTANCE and returns
     * whatever binding that builds.
     */
    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return LibraryBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    /**
     * Returns the NestedScrollView as a View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
