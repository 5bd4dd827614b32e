/*
 * Kotlin one-argument callback that forwards a network Resource to one of three HadisFragment
 * result handlers, chosen by kind: 0 for hadith results, 1 for dua results and any other value for
 * verse results.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis;

import com.lorlemex.norlavik.namazmodule.networkModule.Resource;


public final class HadisFragmentAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final HadisFragment fragment;

    public HadisFragmentAction(HadisFragment hadisFragment, int id) {
        this.kind = id;
        this.fragment = hadisFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to Resource without a check, so any other type throws
                // ClassCastException.
                return HadisFragment.handleHadisResult(this.fragment, (Resource) obj);
            case 1:
                return HadisFragment.handleDuaResult(this.fragment, (Resource) obj);
            default:
                return HadisFragment.handleVerseResult(this.fragment, (Resource) obj);
        }
    }
}
