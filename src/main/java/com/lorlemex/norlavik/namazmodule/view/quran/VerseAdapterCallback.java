/*
 * A Function0 that runs one VerseAdapter action for a captured verse, chosen by kind: 0 shares its
 * text, 1 shows the meal sheet and any other value the translation sheet. The two-argument
 * constructor, which takes the adapter first, always sets kind 0. The three-argument constructor,
 * which takes the verse first, takes kind explicitly. Each path returns Unit.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel;

import kotlin.jvm.functions.Function0;
public final class VerseAdapterCallback implements Function0 {
    public final int kind;
    public final QuranVerseModel model;
    public final VerseAdapter adapter;

    public VerseAdapterCallback(VerseAdapter adapter, QuranVerseModel verse) {
        this.kind = 0;
        this.adapter = adapter;
        this.model = verse;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                VerseAdapter adapter1 = this.adapter;
                QuranVerseModel verse = this.model;
                VerseAdapter.Companion.shareText(verse, adapter1); return kotlin.Unit.INSTANCE;
            }
            case 1: {
                QuranVerseModel verse = this.model;
                VerseAdapter adapter1 = this.adapter;
                VerseAdapter.Companion.showMealSheet(verse, adapter1); return kotlin.Unit.INSTANCE;
            }
            default: {
                QuranVerseModel verse = this.model;
                VerseAdapter adapter1 = this.adapter;
                VerseAdapter.Companion.showTranslationSheet(verse, adapter1); return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Passing 0 here gives the same behaviour as the two-argument constructor.
     */
    public VerseAdapterCallback(QuranVerseModel model, VerseAdapter adapter, int k) {
        this.kind = k;
        this.model = model;
        this.adapter = adapter;
    }
}
