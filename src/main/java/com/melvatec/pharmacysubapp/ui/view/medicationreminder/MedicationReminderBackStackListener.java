/*
 * Lets MedicationReminderFragment react to back stack changes by calling its
 * handleBackStackChanged method after each change.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class MedicationReminderBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MedicationReminderFragment fragment;

    public MedicationReminderBackStackListener(MedicationReminderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The start and commit callbacks are left empty, so only the completed change reaches the
     * fragment.
     */
    @Override
    public final void onBackStackChangeStarted(Fragment changedFragment, boolean pop) {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment changedFragment, boolean pop) {
    }

    @Override
    public final void onBackStackChanged() {
        this.fragment.handleBackStackChanged();
    }
}
