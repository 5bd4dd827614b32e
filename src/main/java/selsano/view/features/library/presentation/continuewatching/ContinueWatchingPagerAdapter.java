package selsano.view.features.library.presentation.continuewatching;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.continuewatching.ContinueWatchingFragment2;

public final class ContinueWatchingPagerAdapter extends FragmentStateAdapter {

    public final List items;

    public ContinueWatchingPagerAdapter(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, List list) {
        super(fragmentManager, lifecycleOwner.getLifecycle());
        this.items = list;
    }

    /**
     * A new fragment on every request: the pager asks again only for a page it dropped, and keeps
     * no dropped fragment.
     */
    @Override
    public final Fragment createFragment(int i) {
        ContinueWatchingViewModel.ContinueWatchingTab continueWatchingTab = (ContinueWatchingViewModel.ContinueWatchingTab) ContinueWatchingViewModel.ContinueWatchingTab.getEntries().get(i);
        // Every page gets the same full list from construction, together with its own tab and
        // index. Later list changes reach pages only through fragment results.
        ContinueWatchingChildFragmentData continueWatchingChildFragmentData = new ContinueWatchingChildFragmentData(this.items, continueWatchingTab, i);
        ContinueWatchingFragment2 continueWatchingFragment2 = new ContinueWatchingFragment2();
        Bundle bundle = new Bundle();
        // Arguments use the fixed key "data". This key differs from the per-tab keys used for
        // fragment results.
        bundle.putParcelable("data", continueWatchingChildFragmentData);
        continueWatchingFragment2.setArguments(bundle);
        return continueWatchingFragment2;
    }

    @Override
    public final int getItemCount() {
        // The page count equals the number of tabs, regardless of how many items there are.
        return ContinueWatchingViewModel.ContinueWatchingTab.getEntries().size();
    }
}
