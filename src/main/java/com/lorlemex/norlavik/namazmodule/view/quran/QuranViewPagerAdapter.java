/*
 * Supplies three SurahListFragment pages to a ViewPager2: position 0 is SURAH with false, 1 is JUZ
 * with false and 2 is JUZ with true.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorlemex.norlavik.namazmodule.model.QuranItemType;

public final class QuranViewPagerAdapter extends FragmentStateAdapter {
    public QuranViewPagerAdapter(Fragment fragment) {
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
                    // Not reached while the count is 3; any other position gets the same page as
                    // 0.
                    return new SurahListFragment(QuranItemType.SURAH, false);
                }
                // Pages 1 and 2 differ only in the boolean argument.
                return new SurahListFragment(QuranItemType.JUZ, true);
            }
            return new SurahListFragment(QuranItemType.JUZ, false);
        }
        return new SurahListFragment(QuranItemType.SURAH, false);
    }
}
