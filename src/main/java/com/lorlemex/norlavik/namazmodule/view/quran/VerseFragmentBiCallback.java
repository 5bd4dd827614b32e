/*
 * A Function2 taking a verse and a Boolean, routed by kind to VerseFragment.onAdapterVerseAction
 * for 0 or onControlsVerseAction for any other value. Both handlers get the verse and the unboxed
 * flag.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel;

import kotlin.jvm.functions.Function2;
public final class VerseFragmentBiCallback implements Function2 {
    public final int kind;
    public final VerseFragment fragment;

    public VerseFragmentBiCallback(VerseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object verseModel, Object isSaved) {
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException if isSaved is null.
                return VerseFragment.onAdapterVerseAction(fragment, (QuranVerseModel) verseModel, ((Boolean) isSaved).booleanValue());
            default:
                return VerseFragment.onControlsVerseAction(fragment, (QuranVerseModel) verseModel, ((Boolean) isSaved).booleanValue());
        }
    }
}
