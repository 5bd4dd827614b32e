/*
 * Maps each of three dose-setup buttons to a static handler on the fragment. One listener class
 * serves next, back and close, chosen by the action number fixed at construction, and the clicked
 * view is passed through.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup;

import android.view.View;

public final class DoseSetupClickListener implements View.OnClickListener
{
    public final ReminderDoseSetupFragment fragment;
    // Selects which handler runs on click.
    public final int action;

    public DoseSetupClickListener(ReminderDoseSetupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                ReminderDoseSetupFragment.onNextButtonClick(this.fragment, view);
                break;
            }
            case 1: {
                ReminderDoseSetupFragment.onBackButtonClick(this.fragment, view);
                break;
            }
            // Any action other than 0 or 1, including negative values, runs the close handler.
            default: {
                ReminderDoseSetupFragment.onCloseButtonClick(this.fragment, view);
                break;
            }
        }
    }
}
