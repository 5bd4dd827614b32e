/*
 * A single click listener class that ReminderAddNoteFragment reuses for several views. The
 * constructor's variant chooses which static fragment handler receives the click and the clicked
 * view.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup;

import android.view.View;

public final class ReminderNoteClickListener implements View.OnClickListener {
    public final int variant;
    public final ReminderAddNoteFragment fragment;

    public ReminderNoteClickListener(ReminderAddNoteFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Dispatches the click to the fragment handler selected by variant.
    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched explicitly. Any other value, including negatives, goes to
        // onThirdViewClick.
        switch (this.variant) {
            case 0:
                ReminderAddNoteFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                ReminderAddNoteFragment.onSecondViewClick(this.fragment, view);
                return;
            default:
                ReminderAddNoteFragment.onThirdViewClick(this.fragment, view);
                return;
        }
    }
}
