/*
 * Adapts a one-argument Kotlin function call into one of six picker callbacks on the first-dose
 * fragment. The action number set at construction picks the callback, and each callback receives
 * the target and the picked integer.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup;

import app.navigation.j_2;

import kotlin.jvm.functions.Function1;
public final class FirstDoseFrequencyHandler implements Function1
{
    public final j_2 target;
    // Selects which picker callback runs on invoke.
    public final int action;

    public FirstDoseFrequencyHandler(j_2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument is unboxed as an Integer. A null argument throws NullPointerException, and
        // any other type throws ClassCastException.
        final int intValue = (int)o;
        switch (this.action) {
            case 0: {
                return ReminderFrequencyFirstDoseFragment.invokePickerCallback6(this.target, intValue);
            }
            // The default is written before the numbered cases but still catches only values
            // outside 0 to 4. For example, 5 reaches the fifth callback.
            default: {
                return ReminderFrequencyFirstDoseFragment.invokePickerCallback5(this.target, intValue);
            }
            case 4: {
                return ReminderFrequencyFirstDoseFragment.invokePickerCallback4(this.target, intValue);
            }
            case 3: {
                return ReminderFrequencyFirstDoseFragment.invokePickerCallback3(this.target, intValue);
            }
            case 2: {
                return ReminderFrequencyFirstDoseFragment.invokePickerCallback2(this.target, intValue);
            }
            case 1: {
                return ReminderFrequencyFirstDoseFragment.invokePickerCallback1(this.target, intValue);
            }
        }
    }
}
