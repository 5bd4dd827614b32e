/*
 * Binds one frequency type to a click listener, so a list of types can share this class. On click
 * the fragment receives that type and the view, through its row handler for action 0 or its icon
 * handler for any other action.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup;

import android.view.View;

import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.PillFrequencyType;

public final class FrequencyTypeClickListener implements View.OnClickListener
{
    public final ReminderFrequencyFragment fragment;
    /**
     * Captured at construction, so each listener reports the type it was built for.
     */
    public final PillFrequencyType frequencyType;
    // Selects which handler runs on click.
    public final int action;

    public FrequencyTypeClickListener(ReminderFrequencyFragment fragment, PillFrequencyType frequencyType, int action) {
        this.action = action;
        this.fragment = fragment;
        this.frequencyType = frequencyType;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                ReminderFrequencyFragment.onFrequencyRowClick(this.fragment, this.frequencyType, view);
                break;
            }
            default: {
                ReminderFrequencyFragment.onFrequencyIconClick(this.fragment, this.frequencyType, view);
                break;
            }
        }
    }
}
