package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications;

import android.view.View;

/**
 * One listener class for all edit-screen buttons. Types 0 to 3 edit info, frequency, reminder and
 * note. Type 4 deletes. Every other value, including negatives, goes back.
 */
public final class MedicationEditClickListener implements View.OnClickListener {
    public final int type;
    public final ReminderMedicationEditFragment fragment;

    public MedicationEditClickListener(ReminderMedicationEditFragment reminderMedicationEditFragment, int i) {
        this.type = i;
        this.fragment = reminderMedicationEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ReminderMedicationEditFragment.onInfoEditClick(this.fragment, view);
                return;
            case 1:
                ReminderMedicationEditFragment.onFrequencyEditClick(this.fragment, view);
                return;
            case 2:
                ReminderMedicationEditFragment.onReminderEditClick(this.fragment, view);
                return;
            case 3:
                ReminderMedicationEditFragment.onNoteEditClick(this.fragment, view);
                return;
            case 4:
                ReminderMedicationEditFragment.onDeleteClick(this.fragment, view);
                return;
            // Back is the fallback, so a new button type must get its own case before this
            // default.
            default:
                ReminderMedicationEditFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
