/*
 * Handles the two clicks on one row of the all-medications adapter. It keeps the row's medication
 * so the handler gets it without a list lookup. Type 0 passes the whole MedicationWithDoses to the
 * adapter's edit callback. Any other type passes only the medication's id to the delete callback.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications;

import android.view.View;

import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses;

public final class MedicationItemClickListener implements View.OnClickListener {
    public final int type;
    public final MedicationWithDoses medication;
    public final ReminderAllMedicationsAdapter adapter;

    public MedicationItemClickListener(ReminderAllMedicationsAdapter reminderAllMedicationsAdapter, MedicationWithDoses medicationWithDoses, int i) {
        this.type = i;
        this.adapter = reminderAllMedicationsAdapter;
        this.medication = medicationWithDoses;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.adapter.getOnEditClick().invoke(this.medication);
                return;
            default:
                // The id is read from the nested medication at click time, not when the listener
                // is built.
                this.adapter.getOnDeleteClick().invoke(this.medication.getMedication().getId());
                return;
        }
    }
}
