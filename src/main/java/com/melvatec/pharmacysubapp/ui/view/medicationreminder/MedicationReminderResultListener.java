/*
 * Receives fragment results for added, updated and deleted pills and for an overlay, passing the
 * request key and result bundle to the matching static MedicationReminderFragment handler. The
 * kind, not the request key, picks the handler, so each instance has to be registered under the
 * key its kind is meant for.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder;

import android.os.Bundle;

import androidx.fragment.app.v1_2;

public final class MedicationReminderResultListener implements v1_2 {
    public final MedicationReminderFragment fragment;

    public final int kind;

    public MedicationReminderResultListener(MedicationReminderFragment fragment,
                                            int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void c(String requestKey, Bundle result) {
        switch (this.kind) {
            case 0:
                MedicationReminderFragment.onPillAddedResult(this.fragment, requestKey,
                        result);
                break;
            case 1:
                MedicationReminderFragment.onPillUpdatedResult(this.fragment, requestKey,
                        result);
                break;
            case 2:
                MedicationReminderFragment.onPillDeletedResult(this.fragment, requestKey,
                        result);
                break;
            default:
                MedicationReminderFragment.onOverlayResult(this.fragment, requestKey,
                        result);
                break;
        }
    }
}
