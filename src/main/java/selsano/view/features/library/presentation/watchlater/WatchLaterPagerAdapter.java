/*
 * Supplies ViewPager2 pages for the watch-later screen, with one page per ContentTab constant.
 * Each page is a new WatchLaterFragment2. Its arguments hold, under "data", a parcelable object
 * carrying the tabs list given at construction plus that page's tab and position.
 */
package selsano.view.features.library.presentation.watchlater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.collections.AbstractCollection;
import app.listing.WatchLaterFragment2;

public final class WatchLaterPagerAdapter extends FragmentStateAdapter {
    public final List tabs;

    public WatchLaterPagerAdapter(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, List tabs) {
        super(fragmentManager, lifecycleOwner.getLifecycle());
        this.tabs = tabs;
    }

    @Override
    public final int getItemCount() {
        // The page count follows the ContentTab entries, not the size of the tabs list.
        return ((AbstractCollection) WatchLaterViewModel.ContentTab.getEntries()).getSize();
    }

    @Override
    public final Fragment createFragment(int position) {
        // A new fragment on every request: the pager asks again only for a page it dropped, and
        // keeps no dropped fragment.
        WatchLaterViewModel.ContentTab tab = WatchLaterViewModel.ContentTab.getEntries().get(position);
        // Every page gets the same tabs list reference; only the tab and position vary.
        WatchLaterChildFragmentData data = new WatchLaterChildFragmentData(this.tabs, tab, position);
        WatchLaterFragment2 watchLaterFragment2 = new WatchLaterFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        watchLaterFragment2.setArguments(bundle);
        return watchLaterFragment2;
    }
}
