/*
 * Dispatches clicks on the medication edit screen to fragment actions by the type given at
 * construction. Values 0 to 3 open the info, frequency, reminder-setup and note editors, 4 deletes
 * the medication, and any other value pops the parent fragment manager's back stack.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications;

import android.view.View;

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
                this.fragment.openInfoEdit();
                return;
            case 1:
                this.fragment.openFrequencyEdit();
                return;
            case 2:
                this.fragment.openReminderSetupEdit();
                return;
            case 3:
                this.fragment.openNoteEdit();
                return;
            case 4:
                this.fragment.deleteMedication();
                return;
            // Values outside 0 to 4, such as 5 or -1, all act as a back button, so a new action
            // needs its own case above this one.
            default:
                this.fragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
