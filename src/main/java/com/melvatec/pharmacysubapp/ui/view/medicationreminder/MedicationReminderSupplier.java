/*
 * Gives MedicationReminderFragment no-argument Kotlin callbacks for the allow, deny and dismiss
 * choices of its notification permission prompt and for the pill notification overlay being shown.
 * invoke returns the chosen handler's result unchanged.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder;

// No-argument callback that dispatches to a MedicationReminderFragment handler chosen by kind.
public final class MedicationReminderSupplier implements kotlin.jvm.functions.Function0 {
    public final MedicationReminderFragment fragment;

    public final int kind;

    public MedicationReminderSupplier(MedicationReminderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MedicationReminderFragment.onNotificationPermissionAllow(
                        this.fragment);
            case 1:
                return MedicationReminderFragment.onNotificationPermissionDeny(
                        this.fragment);
            case 2:
                return MedicationReminderFragment.onNotificationPermissionDismiss(
                        this.fragment);
            // Kind 3 and any value outside 0 to 2 run the overlay-shown handler.
            default:
                return MedicationReminderFragment.onPillNotificationOverlayShown(
                        this.fragment);
        }
    }
}
