package com.melvatec.pharmacysubapp.ui.view.medicationreminder;

import androidx.fragment.app.k1_2;
import androidx.fragment.app.m0_2;

public final class MedicationReminderBackStackListener implements k1_2 {
    public final MedicationReminderFragment fragment;

    public MedicationReminderBackStackListener(MedicationReminderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The per-fragment callbacks stay empty, and only a whole back-stack change reaches the
     * fragment.
     */
    @Override
    public final void a(m0_2 changedFragment, boolean pop) {
    }

    @Override
    public final void b(m0_2 changedFragment, boolean pop) {
    }

    @Override
    public final void onBackStackChanged() {
        MedicationReminderFragment.handleBackStackChanged(this.fragment);
    }
}
