/*
 * Reacts to a page index change on the follow screen. It stores the new index on the fragment and
 * maps the index to a TabType. It filters the view model's current and archived item lists by that
 * tab's filter type, then passes the index and both filtered lists to the fragment.
 */
package selsano.view.features.library.presentation.userfollow;

import java.util.List;

import app.gradient.OnIndexChangeListener;

public final class UserFollowPageListener implements OnIndexChangeListener {
    public final UserFollowFragment fragment;

    public UserFollowPageListener(UserFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIndexChanged(int position) {
        fragment.selectedPosition = position;

        // The position indexes the TabType entries, so it must lie between zero and the entry
        // count minus one, or get throws.
        UserFollowViewModel.TabType tab = UserFollowViewModel.TabType.getEntries().get(position);
        fragment.getViewModel();
        List filteredDynamic = UserFollowViewModel.filterByType(
                fragment.getViewModel().currentItems,
                tab.getFilterType()
        );
        fragment.getViewModel();
        List filteredArchive = UserFollowViewModel.filterByType(
                fragment.getViewModel().archivedItems,
                tab.getFilterType()
        );

        fragment.sendTabData(position, filteredDynamic, filteredArchive);
    }
}
