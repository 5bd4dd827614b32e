/*
 * A click listener that calls one of three ZikirFragment methods, edit, settings or reset, based
 * on the action code set at construction.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.View;

public final class ZikirClickListener implements View.OnClickListener {
    public final int action;
    public final ZikirFragment fragment;

    public ZikirClickListener(ZikirFragment zikirFragment, int i) {
        this.action = i;
        this.fragment = zikirFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any code other than 0 or 1 resets, so an unexpected code also reaches the reset handler.
        switch (this.action) {
            case 0:
                this.fragment.onEditClicked();
                return;
            case 1:
                this.fragment.onSettingClicked();
                return;
            default:
                this.fragment.onResetClicked();
                return;
        }
    }
}
