/*
 * Reacts to a tab change on the continue-watching screen. It stores the new index on the fragment,
 * filters the view model's full item list with that tab's filter, sorts it and resets the adapter
 * with it. It then posts the list to the matching child page as a fragment result before calling
 * sendResultToChild. Unlike the setup coroutine, it does not assign fragment.items or update the
 * count label.
 */
package selsano.view.features.library.presentation.continuewatching;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.gradient.OnIndexChangeListener;

import app.continuewatching.ContinueWatchingAdapter;

public final class ContinueWatchingTabListener implements OnIndexChangeListener {
    public final ContinueWatchingFragment fragment;

    public ContinueWatchingTabListener(ContinueWatchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIndexChanged(int i) {
        ContinueWatchingFragment continueWatchingFragment = this.fragment;
        // The index is stored before the lookup below, so an index outside the tab entries throws
        // after selectedTab has already changed.
        continueWatchingFragment.selectedTab = i;
        ContinueWatchingViewModel.ContinueWatchingTab continueWatchingTab = (ContinueWatchingViewModel.ContinueWatchingTab) ContinueWatchingViewModel.ContinueWatchingTab.getEntries().get(i);
        continueWatchingFragment.getViewModel();
        // Filters the whole remaining list: fragment.items holds the previous tab's narrowed list.
        List filterByType = ContinueWatchingViewModel.filterByType(CollectionsKt.toList(continueWatchingFragment.getViewModel().filterState.content.items), continueWatchingTab.getFilterType());
        continueWatchingFragment.getViewModel();
        List sortItems = ContinueWatchingViewModel.sortItems(filterByType, continueWatchingFragment.sortOrder);
        ListAdapter adapter = (ContinueWatchingAdapter) continueWatchingFragment.adapterLazy.getValue();
        // Clearing first makes the adapter take the new list as a fresh insert instead of diffing
        // it.
        adapter.submitList(null);
        adapter.submitList(sortItems);
        FragmentManager childFragmentManager = continueWatchingFragment.getChildFragmentManager();
        // The request key is the tab name and the bundle key comes from argumentKeyFor for the
        // same index, matching the setup coroutine's keys.
        String requestKey = ContinueWatchingKeys.tabNameFor(i);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ContinueWatchingKeys.argumentKeyFor(i), new ContinueWatchingChildFragmentData(sortItems, (ContinueWatchingViewModel.ContinueWatchingTab) ContinueWatchingViewModel.ContinueWatchingTab.getEntries().get(i), i));
        childFragmentManager.setFragmentResult(requestKey, bundle);
        // This runs only after the fragment result for the new tab has been set.
        continueWatchingFragment.sendResultToChild();
    }
}
