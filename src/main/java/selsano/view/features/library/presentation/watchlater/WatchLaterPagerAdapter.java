package selsano.view.features.library.presentation.watchlater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractList;
import app.listing.WatchLaterFragment2;

public final class WatchLaterPagerAdapter extends FragmentStateAdapter {
    public final List tabs;
    public final LinkedHashMap fragmentCache;

    public WatchLaterPagerAdapter(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, List tabs) {
        super(fragmentManager, lifecycleOwner.getLifecycle());
        this.tabs = tabs;
        this.fragmentCache = new LinkedHashMap();
    }

    @Override
    public final int getItemCount() {
        // Page count follows the ContentTab entries, not the size of the tabs list.
        return ((AbstractCollection) WatchLaterViewModel.ContentTab.getEntries()).getSize();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Fragments are cached by position, so asking again for a page returns the same instance.
        // Nothing here removes entries, so they live as long as the adapter.
        Integer key = Integer.valueOf(position);
        LinkedHashMap cache = this.fragmentCache;
        Object fragment = cache.get(key);
        if (fragment == null) {
            WatchLaterViewModel.ContentTab tab = (WatchLaterViewModel.ContentTab) ((AbstractList) WatchLaterViewModel.ContentTab.getEntries()).get(position);
            // Every page gets the same tabs list; only the tab and position differ.
            WatchLaterChildFragmentData data = new WatchLaterChildFragmentData(this.tabs, tab, position);
            WatchLaterFragment2 watchLaterFragment2 = new WatchLaterFragment2();
            Bundle bundle = new Bundle();
            // The child fragment reads its arguments back under this "data" key.
            bundle.putParcelable("data", data);
            watchLaterFragment2.setArguments(bundle);
            fragment = watchLaterFragment2;
            cache.put(key, fragment);
        }
        return (Fragment) fragment;
    }
}
