package selsano.view.features.library.presentation.continuewatching;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;
import java.util.List;

import app.continuewatching.ContinueWatchingFragment2;

public final class ContinueWatchingPagerAdapter extends FragmentStateAdapter {

    public final List items;
    public final LinkedHashMap fragments;

    public ContinueWatchingPagerAdapter(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, List list) {
        super(fragmentManager, lifecycleOwner.getLifecycle());
        this.items = list;
        this.fragments = new LinkedHashMap();
    }

    /**
     * Fragments are cached by position, so a repeated call returns the same instance and its
     * arguments stay the ones built the first time.
     */
    @Override
    public final Fragment createFragment(int i) {
        Integer num = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = this.fragments;
        ContinueWatchingFragment2 continueWatchingFragment2 = (ContinueWatchingFragment2) linkedHashMap.get(num);
        if (continueWatchingFragment2 == null) {
            ContinueWatchingViewModel.ContinueWatchingTab continueWatchingTab = (ContinueWatchingViewModel.ContinueWatchingTab) ((java.util.List) ContinueWatchingViewModel.ContinueWatchingTab.getEntries()).get(i);
            // Every page gets the same full list from construction, together with its own tab and
            // index. Later list changes do not reach cached pages.
            ContinueWatchingChildFragmentData continueWatchingChildFragmentData = new ContinueWatchingChildFragmentData(this.items, continueWatchingTab, i);
            ContinueWatchingFragment2 continueWatchingFragment22 = new ContinueWatchingFragment2();
            Bundle bundle = new Bundle();
            // Arguments use the fixed key "data". This key differs from the per-tab keys used for
            // fragment results.
            bundle.putParcelable("data", continueWatchingChildFragmentData);
            continueWatchingFragment22.setArguments(bundle);
            linkedHashMap.put(num, continueWatchingFragment22);
            return continueWatchingFragment22;
        }
        return continueWatchingFragment2;
    }

    @Override
    public final int getItemCount() {
        // The page count equals the number of tabs, regardless of how many items there are.
        return ContinueWatchingViewModel.ContinueWatchingTab.getEntries().size();
    }
}
