/*
 * Adapts two fragment handlers to Kotlin's one-argument function type, so list callbacks can be
 * passed around as Function1 values. The type given at construction selects the handler.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications;

import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses;

import kotlin.jvm.functions.Function1;
public final class FragmentValueFunction implements Function1 {
    public final int type;
    public final ReminderAllMedicationsFragment fragment;

    public FragmentValueFunction(ReminderAllMedicationsFragment reminderAllMedicationsFragment, int i) {
        this.type = i;
        this.fragment = reminderAllMedicationsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Type 0 expects a MedicationWithDoses and returns what the click handler returns. Any
            // other type expects a boxed Long id, which is unboxed before the delete request, so a
            // null argument there throws.
            case 0:
                return ReminderAllMedicationsFragment.onMedicationClicked(this.fragment, (MedicationWithDoses) obj);
            default:
                long longValue = ((Long) obj).longValue();
                return ReminderAllMedicationsFragment.onDeleteMedicationRequested(this.fragment, longValue);
        }
    }
}
