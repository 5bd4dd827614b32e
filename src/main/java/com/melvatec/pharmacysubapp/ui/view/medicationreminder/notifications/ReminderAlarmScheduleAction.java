/*
 * A Kotlin function that turns a MedicationReminderAlarm into a text key by joining its medication
 * id and request code with the scheduler's ENTRY_PART_SEPARATOR.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications;

import kotlin.jvm.functions.Function1;

public final class ReminderAlarmScheduleAction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return ((MedicationReminderAlarm) obj).getMedicationId() + MedicationReminderScheduler.ENTRY_PART_SEPARATOR + ((MedicationReminderAlarm) obj).getRequestCode();
    }
}
