/*
 * A click listener for ZikirListFragment that opens My Zikir, shows the add-zikir dialog, or
 * navigates to the zikir screen, depending on the action code.
 */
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
        switch (this.action) {
            case 0:
                this.fragment.onMyZikirClick(view);
                return;
            case 1:
                this.fragment.showAddZikirDialog(view);
                return;
            default:
                // Every code other than 0 or 1 navigates through the nav controller found from the
                // fragment's view, with the arguments null, true and true. requireView throws if
                // the fragment currently has no view.
                androidx.navigation.Navigation.findNavController(this.fragment.requireView()).navigate(ZikirListFragmentDirections.Companion.actionNavZikirToZikirFragment(null, true, true));
                return;
        }
    }
}
