/*
 * Serves ViewPager2 pages from a ready-made list of fragments: the page count is the list size,
 * and each position returns the fragment stored there.
 */
package app.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public final List fragments;

    public FragmentListAdapter(final List fragments, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(final int position) {
        // Returns the stored instance rather than creating a new one; the cast fails if the list
        // holds something other than a Fragment.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
