/*
 * Handles marking one pill dose as taken or skipped, passing the captured flag, fragment and dose
 * row together with the clicked view to the matching MedicationReminderFragment handler.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder;

import android.view.View;

import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.PillDoseRow;

public final class PillDoseClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Captured at construction and passed unchanged to whichever handler runs; its meaning is
     * decided by those handlers.
     */
    public final boolean flag;

    public final MedicationReminderFragment fragment;

    public final PillDoseRow row;

    public PillDoseClickListener(boolean flag, MedicationReminderFragment fragment,
                                 PillDoseRow row, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                MedicationReminderFragment.onDoseTakenClick(this.flag,
                        this.fragment, this.row, it);
                break;
            default:
                MedicationReminderFragment.onDoseSkippedClick(this.flag,
                        this.fragment, this.row, it);
                break;
        }
    }
}
