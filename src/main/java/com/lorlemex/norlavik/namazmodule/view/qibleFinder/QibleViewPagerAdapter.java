/*
 * Supplies three ViewPager2 pages: position 0 is CompassFragment(false), 1 is
 * CompassFragment(true) and 2 is QibleMapFragment.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class QibleViewPagerAdapter extends FragmentStateAdapter {
    public QibleViewPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    // Not reached while getItemCount returns 3; any other position would get the
                    // same page as 0.
                    return new CompassFragment(false);
                }
                return new QibleMapFragment();
            }
            return new CompassFragment(true);
        }
        return new CompassFragment(false);
    }
}
