/*
 * Holds the views of the discover programs screen and builds that holder from an inflated root by
 * looking up six child views by id. bind walks the ids in a fixed order and throws at the first
 * lookup that returns null, so a binding it returns always has every field set.
 */
package selsano.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import selsano.view.R;
import selsano.view.common.components.feature.DropDownView;

/**
 * Binding of fragment_discover_programs, built by DiscoverProgramsBindingInflater.
 */
public final class FragmentDiscoverProgramsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; bind fails with a ClassCastException if the
     * layout's top view is another type.
     */
    public final LinearLayout root;

    public final DropDownView ddvSorting;

    public final AppCompatTextView emptySearchText;

    public final FrameLayout frm;

    public final LinearLayout llProgress;

    public final RecyclerView rvDiscover;

    public final SwipeRefreshLayout swpRefresh;

    /**
     * Stores the views as given without checks; only bind guarantees they are non-null.
     */
    public FragmentDiscoverProgramsBinding(LinearLayout root, DropDownView ddvSorting, AppCompatTextView emptySearchText, FrameLayout frm, LinearLayout llProgress, RecyclerView rvDiscover, SwipeRefreshLayout swpRefresh) {
        this.root = root;
        this.ddvSorting = ddvSorting;
        this.emptySearchText = emptySearchText;
        this.frm = frm;
        this.llProgress = llProgress;
        this.rvDiscover = rvDiscover;
        this.swpRefresh = swpRefresh;
    }

    /** Looks the views up in order and names the first one missing. */
    public static FragmentDiscoverProgramsBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the missing
        // id for the exception message below.
        int id = R.id.ddvSorting;
        DropDownView ddvSorting = (DropDownView) ViewFinder.findChildView(id, view);
        if (ddvSorting != null) {
            id = R.id.emptySearchText;
            AppCompatTextView emptySearchText = (AppCompatTextView) ViewFinder.findChildView(id, view);
            if (emptySearchText != null) {
                id = R.id.frm;
                FrameLayout frm = (FrameLayout) ViewFinder.findChildView(id, view);
                if (frm != null) {
                    id = R.id.llProgress;
                    LinearLayout llProgress = (LinearLayout) ViewFinder.findChildView(id, view);
                    if (llProgress != null) {
                        id = R.id.rvDiscover;
                        RecyclerView rvDiscover = (RecyclerView) ViewFinder.findChildView(id, view);
                        if (rvDiscover != null) {
                            id = R.id.swpRefresh;
                            SwipeRefreshLayout swpRefresh = (SwipeRefreshLayout) ViewFinder.findChildView(id, view);
                            if (swpRefresh != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new FragmentDiscoverProgramsBinding((LinearLayout) view, ddvSorting, emptySearchText, frm, llProgress, rvDiscover, swpRefresh);
                            }
                        }
                    }
                }
            }
        }
        // Uses the last id tried: if frm is absent, ddvSorting and emptySearchText were found, id
        // is R.id.frm, and the message ends with that resource's package:id/frm name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
