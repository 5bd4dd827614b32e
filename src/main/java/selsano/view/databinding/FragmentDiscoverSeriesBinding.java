/*
 * Holds the views of the discover series screen, which has both a genre and a sorting drop-down
 * above an empty-search text, a progress row, a list and a refresh layout.
 */
package selsano.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.feature.DropDownView;

/**
 * Binding of fragment_discover_series, built by DiscoverSeriesBindingInflater.
 */
public final class FragmentDiscoverSeriesBinding implements ViewBinding {
    public final LinearLayout root;

    public final DropDownView ddvGenre;

    public final DropDownView ddvSorting;

    public final AppCompatTextView emptySearchText;

    public final FrameLayout frm;

    public final LinearLayout llProgress;

    public final RecyclerView rvDiscover;

    public final SwipeRefreshLayout swpRefresh;

    /**
     * Stores each view as given with no null or type checks, so whatever builds this binding has
     * to find every view first.
     */
    public FragmentDiscoverSeriesBinding(LinearLayout root, DropDownView ddvGenre, DropDownView ddvSorting, AppCompatTextView emptySearchText, FrameLayout frm, LinearLayout llProgress, RecyclerView rvDiscover, SwipeRefreshLayout swpRefresh) {
        this.root = root;
        this.ddvGenre = ddvGenre;
        this.ddvSorting = ddvSorting;
        this.emptySearchText = emptySearchText;
        this.frm = frm;
        this.llProgress = llProgress;
        this.rvDiscover = rvDiscover;
        this.swpRefresh = swpRefresh;
    }

    /**
     * Returns the root field, the top LinearLayout of the layout.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
