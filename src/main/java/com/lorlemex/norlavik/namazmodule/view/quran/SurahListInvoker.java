/*
 * A Function1 that forwards its argument to one of five static SurahListFragment handlers picked
 * by kind. It casts the argument to the type that handler takes: 0 a surah Resource, 1 a surah
 * List, 2 a juz Resource, 3 a juz List, and any other value a selected QuranItemModel. The
 * handler's result is returned.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import com.lorlemex.norlavik.namazmodule.model.QuranItemModel;
import com.lorlemex.norlavik.namazmodule.networkModule.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;
public final class SurahListInvoker implements Function1 {
    public final int kind;
    public final SurahListFragment fragment;

    public SurahListInvoker(SurahListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object surahList) {
        switch (kind) {
            case 0:
                return SurahListFragment.onSurahResource(fragment, (Resource) surahList);
            case 1:
                return SurahListFragment.onSurahList(fragment, (List) surahList);
            case 2:
                return SurahListFragment.onJuzResource(fragment, (Resource) surahList);
            case 3:
                return SurahListFragment.onJuzList(fragment, (List) surahList);
            default:
                return SurahListFragment.onItemSelected(fragment, (QuranItemModel) surahList);
        }
    }
}
