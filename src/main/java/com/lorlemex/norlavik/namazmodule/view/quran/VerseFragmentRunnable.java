/*
 * A Runnable for the verse screen: kind 0 calls VerseFragment.onPlayerUpdate and any other kind
 * calls showTabScrollHint, each with the captured fragment.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

public final class VerseFragmentRunnable implements Runnable {
    public final int kind;
    public final VerseFragment fragment;

    public VerseFragmentRunnable(VerseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VerseFragment.onPlayerUpdate(fragment);
                break;
            // Every kind except 0 takes this path.
            default:
                VerseFragment.showTabScrollHint(fragment);
                break;
        }
    }
}
