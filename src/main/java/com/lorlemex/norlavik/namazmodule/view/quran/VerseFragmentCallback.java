/*
 * A Function1 that hands its argument to a VerseFragment handler picked by kind and returns that
 * handler's result. The argument is cast to the handler's type: a Resource for kinds 0, 1, 2 and
 * the default, a QuranVerseModel for 3 and 5, and a Boolean for 4.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel;
import com.lorlemex.norlavik.namazmodule.networkModule.Resource;

import kotlin.jvm.functions.Function1;
public final class VerseFragmentCallback implements Function1 {
    public final int kind;
    public final VerseFragment fragment;

    public VerseFragmentCallback(VerseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object juz) {
        switch (kind) {
            case 0:
                return VerseFragment.onVerseListResource(fragment, (Resource) juz);
            case 1:
                return VerseFragment.onSurahListResource(fragment, (Resource) juz);
            case 2:
                return VerseFragment.onJuzListResource(fragment, (Resource) juz);
            case 3:
                return VerseFragment.onVerseSelected(fragment, (QuranVerseModel) juz);
            case 4:
                // A null Boolean here throws on unboxing.
                return VerseFragment.onToggleChanged(fragment, ((Boolean) juz).booleanValue());
            case 5:
                return VerseFragment.onVerseChanged(fragment, (QuranVerseModel) juz);
            default:
                return VerseFragment.onPageListResource(fragment, (Resource) juz);
        }
    }
}
