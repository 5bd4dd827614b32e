/*
 * Sends a click on the frequency screen to one of three static fragment handlers, picked by the
 * action number. Action 0 goes to next, action 1 confirms leaving the flow, and any other value
 * goes to the toolbar exit.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup;

import android.view.View;

public final class FrequencyClickListener implements View.OnClickListener
{
    public final ReminderFrequencyFragment fragment;
    // Selects which handler runs on click.
    public final int action;

    public FrequencyClickListener(ReminderFrequencyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                ReminderFrequencyFragment.onNextButtonClick(this.fragment, view);
                break;
            }
            case 1: {
                ReminderFrequencyFragment.confirmFlowExit(this.fragment, view);
                break;
            }
            // Values above 1, and negative values, all land here.
            default: {
                ReminderFrequencyFragment.onToolbarExitClick(this.fragment, view);
                break;
            }
        }
    }
}
