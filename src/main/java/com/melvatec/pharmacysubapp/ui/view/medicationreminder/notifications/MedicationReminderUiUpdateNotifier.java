/*
 * Announces a dose status change by sending a broadcast with the ACTION_DOSE_STATUS_CHANGED
 * action, limited to this app's package, so any receiver registered for that action can react.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications;

import android.content.Context;
import android.content.Intent;

public final class MedicationReminderUiUpdateNotifier {

    public static final MedicationReminderUiUpdateNotifier INSTANCE = new MedicationReminderUiUpdateNotifier();

    private MedicationReminderUiUpdateNotifier() {
    }

    // Broadcast is restricted to this app's own package.
    public static void notifyDoseStatusChanged(Context context) {
        context.sendBroadcast(new Intent(ACTION_DOSE_STATUS_CHANGED).setPackage(context.getPackageName()));
    }

    /**
     * Receivers must filter on this exact string. Changing it stops any receiver registered for
     * the old value from matching.
     */
    public static final String ACTION_DOSE_STATUS_CHANGED = "com.example.pharmacysubapp.ACTION_DOSE_STATUS_CHANGED";
}
