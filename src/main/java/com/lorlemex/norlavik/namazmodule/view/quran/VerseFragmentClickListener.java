/*
 * Sends a verse-screen click to a static VerseFragment handler picked by kind, passing the
 * fragment and the clicked view. Kind 0 goes to controls, 1 back, 2 list, 3 settings, 4 view type,
 * and any other value surah selection.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;

public final class VerseFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final VerseFragment fragment;

    public VerseFragmentClickListener(VerseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerseFragment.onControlsClick(fragment, view);
                break;
            case 1:
                VerseFragment.onBackClick(fragment, view);
                break;
            case 2:
                VerseFragment.onListClick(fragment, view);
                break;
            case 3:
                VerseFragment.onSettingsClick(fragment, view);
                break;
            case 4:
                VerseFragment.onViewTypeClick(fragment, view);
                break;
            // Kind 5, or any value outside 0 to 4, lands here.
            default:
                VerseFragment.onSurahSelectClick(fragment, view);
                break;
        }
    }
}
