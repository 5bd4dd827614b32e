/*
 * Dispatches a view click to one of two KibleHomeFragment handlers that take only the fragment and
 * the view, chosen by kind.
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import android.view.View;

public final class KibleHomeTapListener implements View.OnClickListener {
    // Selects which fragment click handler onClick() runs.
    public final int kind;
    public final KibleHomeFragment fragment;

    public KibleHomeTapListener(KibleHomeFragment kibleHomeFragment, int i) {
        this.kind = i;
        this.fragment = kibleHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to _init_$lambda$2, and every other value goes to the prayer-time touch
        // handler.
        switch (this.kind) {
            case 0:
                KibleHomeFragment._init_$lambda$2(this.fragment, view);
                return;
            default:
                KibleHomeFragment.setupPrayTimeTouchListener$lambda$22(this.fragment, view);
                return;
        }
    }
}
