/*
 * Routes a click to one of four EditZikirFragment handlers, chosen by the action code given at
 * construction, so one listener class can serve several buttons of the same fragment.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.View;

public final class EditZikirClickListener implements View.OnClickListener {
    public final int action;
    public final EditZikirFragment fragment;

    public EditZikirClickListener(EditZikirFragment editZikirFragment, int action) {
        this.action = action;
        this.fragment = editZikirFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 pick save, cancel and delete. Any other value, including negatives or
        // numbers above 2, falls through to the close handler.
        switch (this.action) {
            case 0:
                EditZikirFragment.onSaveClick(this.fragment, view);
                return;
            case 1:
                EditZikirFragment.onCancelClick(this.fragment, view);
                return;
            case 2:
                EditZikirFragment.onDeleteClick(this.fragment, view);
                return;
            default:
                EditZikirFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
