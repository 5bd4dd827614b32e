/*
 * Inflates fragment_discover_main and finds the search bar, the tab layout and the pager inside
 * it. The lookups run in order, and the first one that fails throws a NullPointerException that
 * names the missing ID. A new binding comes only when all three views are found.
 */
package selsano.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.events.ViewFinder;
import com.google.android.material.tabs.TabLayout;
import selsano.view.R;
import selsano.view.common.components.feature.CustomSearchView;

/**
 * Binding of fragment_discover_main: the search bar, the tabs and their pager.
 */
public final class FragmentDiscoverMainBinding implements ViewBinding {
    public final LinearLayout root;

    public final CustomSearchView customSearch;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public FragmentDiscoverMainBinding(LinearLayout root, CustomSearchView customSearch, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.customSearch = customSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentDiscoverMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the cast to LinearLayout below applies to the
        // layout root rather than to the parent.
        View view = inflater.inflate(R.layout.fragment_discover_main, parent, false);
        // When attachToParent is true, parent must not be null; the view is added by hand.
        if (attachToParent) {
            parent.addView(view);
        }
        // id moves forward with each lookup, so after a failure it holds the ID that was not
        // found, for example R.id.tabLayout when only the search bar was present.
        int id = R.id.customSearch;
        CustomSearchView customSearch = (CustomSearchView) ViewFinder.findChildView(id, view);
        if (customSearch != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(id, view);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(id, view);
                if (viewPager != null) {
                    return new FragmentDiscoverMainBinding((LinearLayout) view, customSearch, tabLayout, viewPager);
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
