/*
 * Handles clicks on a verse row, with the action fixed by constructor argument order. (model,
 * adapter) sets kind 0 and toggles the verse's saved state. (adapter, model) sets kind 1 and shows
 * share options. Both paths call VerseAdapter.Companion with the model, the adapter and the
 * clicked view.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel;

public final class VerseItemClickListener implements View.OnClickListener {
    public final int kind;
    public final QuranVerseModel model;
    public final VerseAdapter adapter;

    public VerseItemClickListener(QuranVerseModel model, VerseAdapter adapter) {
        this.kind = 0;
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerseAdapter.Companion.toggleSavedVerse(model, adapter, view);
                break;
            default:
                VerseAdapter.Companion.showShareOptions(model, adapter, view);
                break;
        }
    }

    /**
     * Takes the same parameters as the first constructor in reverse order; only that order selects
     * kind 1.
     */
    public VerseItemClickListener(VerseAdapter adapter, QuranVerseModel model) {
        this.kind = 1;
        this.adapter = adapter;
        this.model = model;
    }
}
