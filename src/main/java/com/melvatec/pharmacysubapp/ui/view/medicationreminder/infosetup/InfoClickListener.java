/*
 * Turns a click on the info screen into the fragment's back handler for action 0, or its next
 * handler for any other action.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener
{
    public final ReminderInfoFragment fragment;
    // Selects which handler runs on click.
    public final int action;

    public InfoClickListener(ReminderInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // The default is written first but still runs only for values other than 0.
            default: {
                ReminderInfoFragment.handleNextClick(this.fragment, view);
                break;
            }
            case 0: {
                ReminderInfoFragment.handleBackClick(this.fragment, view);
                break;
            }
        }
    }
}
