/*
 * Packages one of two first-dose fragment steps as a Runnable so they can be posted to run later.
 * Action 0 resets the end-date picker's updating state, and any other value scrolls to the
 * end-date card.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup;

public final class FirstDoseTask implements Runnable
{
    public final ReminderFrequencyFirstDoseFragment fragment;
    // Selects which task runs.
    public final int action;

    public FirstDoseTask(ReminderFrequencyFirstDoseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ReminderFrequencyFirstDoseFragment.resetEndDatePickerUpdating(this.fragment);
                break;
            }
            default: {
                ReminderFrequencyFirstDoseFragment.scrollToEndDateCard(this.fragment);
                break;
            }
        }
    }
}
