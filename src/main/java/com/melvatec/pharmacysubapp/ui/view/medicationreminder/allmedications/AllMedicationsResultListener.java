/*
 * Forwards callbacks to static handlers on the all-medications fragment. As a b_2, it casts its
 * argument to Boolean and hands it to the notification-permission handler. As a
 * FragmentResultListener, it uses the type given at construction to pick the add-medication or
 * delete-medication result handler, and passes the request key and bundle through unchanged.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import random.b_2;

public final class AllMedicationsResultListener implements b_2, FragmentResultListener {
    public final int type;
    public final ReminderAllMedicationsFragment fragment;

    @Override // g.b_2
    public final void b(Object obj) {
        ReminderAllMedicationsFragment.onNotificationPermissionResult(this.fragment, (Boolean) obj);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.type) {
            case 1:
                ReminderAllMedicationsFragment.onAddMedicationResult(this.fragment, str, bundle);
                return;
            // Any type other than 1, including 0, goes to the delete handler.
            default:
                ReminderAllMedicationsFragment.onDeleteMedicationResult(this.fragment, str, bundle);
                return;
        }
    }

    public AllMedicationsResultListener(ReminderAllMedicationsFragment reminderAllMedicationsFragment, int i) {
        this.type = i;
        this.fragment = reminderAllMedicationsFragment;
    }
}
