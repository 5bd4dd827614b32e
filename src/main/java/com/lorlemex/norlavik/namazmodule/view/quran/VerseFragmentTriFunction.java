/*
 * A Function3 routed by kind to a VerseFragment handler. Kind 0 unboxes three Integers for
 * onCurrentVerseUpdate. Any other kind unboxes a Float and a Boolean and passes a String to
 * onPlaybackUpdate.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import kotlin.jvm.functions.Function3;
public final class VerseFragmentTriFunction implements Function3 {
    public final int kind;
    public final VerseFragment fragment;

    public VerseFragmentTriFunction(VerseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // Arguments must match the kind; for example, a Float passed to kind 0 throws
                // ClassCastException.
                return VerseFragment.onCurrentVerseUpdate(fragment, ((Integer) p1).intValue(), ((Integer) p2).intValue(), ((Integer) p3).intValue());
            default:
                return VerseFragment.onPlaybackUpdate(fragment, ((Float) p1).floatValue(), ((Boolean) p2).booleanValue(), (String) p3);
        }
    }
}
