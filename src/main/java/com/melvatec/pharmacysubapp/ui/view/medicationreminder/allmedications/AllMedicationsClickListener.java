/*
 * Routes a click on the all-medications screen to a fragment action. The int given at construction
 * chooses the action, so one class can serve several buttons.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications;

import android.view.View;

public final class AllMedicationsClickListener implements View.OnClickListener {
    public final int type;
    public final ReminderAllMedicationsFragment fragment;

    public AllMedicationsClickListener(ReminderAllMedicationsFragment reminderAllMedicationsFragment, int i) {
        this.type = i;
        this.fragment = reminderAllMedicationsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.getParentFragmentManager().popBackStack();
                return;
            // Every value other than 0 lands here, so an unknown value also opens the
            // add-medication step.
            default:
                this.fragment.openAddMedicationStepOne();
                return;
        }
    }
}
