/*
 * Turns a click into a call on the frequency-flow fragment's next, back or close handler, chosen
 * by the action fixed when the listener is built. The clicked view is passed through unchanged.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup;

import android.view.View;

public final class FrequencyFlowClickListener implements View.OnClickListener
{
    public final ReminderFrequencyFlowFragment fragment;
    // Selects which handler runs on click.
    public final int action;

    public FrequencyFlowClickListener(ReminderFrequencyFlowFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                ReminderFrequencyFlowFragment.onNextClicked(this.fragment, view);
                break;
            }
            case 1: {
                ReminderFrequencyFlowFragment.onBackClicked(this.fragment, view);
                break;
            }
            // Every action value other than 0 and 1 closes, so a new button needs its own case
            // before this default.
            default: {
                ReminderFrequencyFlowFragment.onCloseClicked(this.fragment, view);
                break;
            }
        }
    }
}
