package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.View;

public final class ZikirListClickListener implements View.OnClickListener {
    public final int action;
    public final ZikirListFragment fragment;

    public ZikirListClickListener(ZikirListFragment zikirListFragment, int i) {
        this.action = i;
        this.fragment = zikirListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The codes are 0 my zikir, 1 add dialog, and any other value opens a new zikir.
        switch (this.action) {
            case 0:
                ZikirListFragment.onMyZikirClick(this.fragment, view);
                return;
            case 1:
                ZikirListFragment.showAddZikirDialog(this.fragment, view);
                return;
            default:
                ZikirListFragment.openNewZikir(this.fragment, view);
                return;
        }
    }
}
