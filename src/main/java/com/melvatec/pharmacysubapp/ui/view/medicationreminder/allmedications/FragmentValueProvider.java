/*
 * Wraps two no-argument fragment handlers as Kotlin Function0 values and chooses between them by
 * the type given at construction.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications;

import kotlin.jvm.functions.Function0;
public final class FragmentValueProvider implements Function0 {
    public final int type;
    public final ReminderAllMedicationsFragment fragment;

    public FragmentValueProvider(ReminderAllMedicationsFragment reminderAllMedicationsFragment, int i) {
        this.type = i;
        this.fragment = reminderAllMedicationsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            // Type 0 yields the repository the fragment builds. Any other type runs the
            // permission-request handler and returns its result.
            case 0:
                return ReminderAllMedicationsFragment.createRepository(this.fragment);
            default:
                return ReminderAllMedicationsFragment.onRequestPermissionClicked(this.fragment);
        }
    }
}
