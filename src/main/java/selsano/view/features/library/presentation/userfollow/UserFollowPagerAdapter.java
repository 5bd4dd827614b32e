/*
 * Supplies ViewPager2 pages for the follow screen, with one page per TabType constant. Each page
 * is a new UserFollowFragment2. Its arguments hold, under the key "data", a parcelable object
 * carrying the tabs and sections lists given at construction, plus that page's tab and position.
 * The same two list references serve every page.
 */
package selsano.view.features.library.presentation.userfollow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.collections.AbstractCollection;
import app.userfollow.ui.UserFollowFragment2;

public final class UserFollowPagerAdapter extends FragmentStateAdapter {
    public final List tabs;
    public final List sections;

    public UserFollowPagerAdapter(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, List tabs, List sections) {
        // The pager ties the lifecycle of its page fragments to the given owner's lifecycle.
        super(fragmentManager, lifecycleOwner.getLifecycle());
        this.tabs = tabs;
        this.sections = sections;
    }

    @Override
    public final int getItemCount() {
        // The page count comes from the TabType entries, not from the tabs list, so there is one
        // page per tab type whatever the lists hold.
        return ((AbstractCollection) UserFollowViewModel.TabType.getEntries()).getSize();
    }

    @Override
    public final Fragment createFragment(int position) {
        // A new fragment on every request: the pager asks again only for a page it dropped, and
        // keeps no dropped fragment.
        UserFollowViewModel.TabType tab = UserFollowViewModel.TabType.getEntries().get(position);
        List tabs = this.tabs;
        List sections = this.sections;
        // Every page receives the same tabs and sections lists; only the tab and position differ
        // between pages.
        UserFollowChildFragmentData userFollowChildFragmentData = new UserFollowChildFragmentData(tabs, sections, tab, position);
        UserFollowFragment2 userFollowFragment2 = new UserFollowFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", userFollowChildFragmentData);
        userFollowFragment2.setArguments(bundle);
        return userFollowFragment2;
    }
}
