/*
 * Handles a page index change on the watch-later screen. It records the position and filters the
 * fragment's sortedItems by the tab's category, writing the result back. It re-sorts that result
 * by the current sort order and shows it in the adapter. It then posts the list, tab and position
 * as a fragment result and finally asks the fragment to load its saved items.
 */
package selsano.view.features.library.presentation.watchlater;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.gradient.OnIndexChangeListener;
import app.listing.WatchLaterAdapter;

public final class WatchLaterPageListener implements OnIndexChangeListener {
    public final WatchLaterFragment fragment;

    public WatchLaterPageListener(WatchLaterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIndexChanged(int position) {
        fragment.setCurrentTabPosition(position);

        WatchLaterViewModel.ContentTab tab = WatchLaterViewModel.ContentTab.getEntries().get(position);
        fragment.getViewModel();
        List filtered = fragment.sortedItems = fragment.getViewModel().filterItemsByCategory(
                fragment.sortedItems,
                tab.getFilterType()
        );
        fragment.getViewModel();
        List resorted = fragment.getViewModel().sortItems(filtered, fragment.getCurrentSortOrder());

        WatchLaterAdapter adapter = (WatchLaterAdapter) fragment.adapterLazy.getValue();
        // Submitting null first clears the list, so the next submit appears as a fresh list rather
        // than being diffed against the old contents.
        adapter.submitList(null);
        adapter.submitList(resorted);

        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        String tabName = WatchLaterTabKeys.getTabName(position);
        Bundle bundle = new Bundle();
        // The request key is the plain tab name, but the bundle key is the hashed data key, so a
        // receiver must read that same hashed key.
        bundle.putParcelable(
                WatchLaterTabKeys.getDataKey(position),
                new WatchLaterChildFragmentData(
                        resorted,
                        WatchLaterViewModel.ContentTab.getEntries().get(position),
                        position
                )
        );
        // Delivered through the child fragment manager, so only a listener registered there under
        // this tab name receives it.
        childFragmentManager.setFragmentResult(tabName, bundle);

        fragment.loadSavedItems();
    }
}
