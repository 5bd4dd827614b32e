/*
 * Forwards clicks from the medication reminder screen's add, edit, history and settings controls
 * to static MedicationReminderFragment handlers, with the kind fixed at construction choosing
 * which one.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder;

import android.view.View;

public final class MedicationReminderClickListener implements View.OnClickListener {
    public final MedicationReminderFragment fragment;

    public final int kind;

    public MedicationReminderClickListener(MedicationReminderFragment fragment,
                                           int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                MedicationReminderFragment.onAddButtonClick(this.fragment, it);
                break;
            case 1:
                MedicationReminderFragment.onEditButtonClick(this.fragment, it);
                break;
            case 2:
                MedicationReminderFragment.onHistoryClick(this.fragment, it);
                break;
            // Kind 3 and every other value outside 0 to 2 reach the settings handler.
            default:
                MedicationReminderFragment.onSettingsClick(this.fragment, it);
                break;
        }
    }
}
