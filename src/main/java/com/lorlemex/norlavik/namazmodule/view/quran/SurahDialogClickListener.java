/*
 * Handles the three tab buttons of the verse screen's selection dialog by kind: 0 is the juz tab,
 * 1 the surah tab and any other value the page tab. Each case passes the same fragment, three
 * buttons, list view, surah adapter and recycler to the matching static VerseFragment handler,
 * together with the clicked view. This lets one listener per button act on the dialog's shared
 * views.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class SurahDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final VerseFragment fragment;
    /**
     * The three tab buttons go to every handler in this same order.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final RecyclerView listView;
    public final SurahDialogAdapter surahAdapter;
    public final RecyclerView surahRecycler;

    public SurahDialogClickListener(
            VerseFragment fragment,
            Button firstButton,
            Button secondButton,
            Button thirdButton,
            RecyclerView listView,
            SurahDialogAdapter surahAdapter,
            RecyclerView surahRecycler,
            int kind) {
        // kind comes last in the arguments, but it alone picks the handler.
        this.kind = kind;
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.listView = listView;
        this.surahAdapter = surahAdapter;
        this.surahRecycler = surahRecycler;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerseFragment.onJuzTabClick(fragment, firstButton, secondButton, thirdButton, listView, surahAdapter, surahRecycler, view);
                break;
            case 1:
                VerseFragment.onSurahTabClick(fragment, firstButton, secondButton, thirdButton, listView, surahAdapter, surahRecycler, view);
                break;
            // Any kind other than 0 or 1 opens the page tab.
            default:
                VerseFragment.onPageTabClick(fragment, firstButton, secondButton, thirdButton, listView, surahAdapter, surahRecycler, view);
                break;
        }
    }
}
