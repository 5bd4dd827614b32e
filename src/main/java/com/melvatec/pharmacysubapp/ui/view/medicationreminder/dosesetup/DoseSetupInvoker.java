/*
 * Wraps a call on the dose-setup fragment as a no-argument Kotlin function, so code that takes a
 * Function0 can run it later. Action 0 builds and returns the dose adapter, and every other value
 * returns the result of the exit-confirmed step.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup;

public final class DoseSetupInvoker implements kotlin.jvm.functions.Function0
{
    public final ReminderDoseSetupFragment fragment;
    // Selects which callback runs on invoke.
    public final int action;

    public DoseSetupInvoker(ReminderDoseSetupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                return ReminderDoseSetupFragment.createDoseAdapter(this.fragment);
            }
            default: {
                return ReminderDoseSetupFragment.onExitConfirmed(this.fragment);
            }
        }
    }
}
