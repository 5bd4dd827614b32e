package com.melvatec.pharmacysubapp.data.local.medication;

import kotlin.Unit;
import java.util.List;

import kotlin.coroutines.Continuation;
public interface MedicationDoseEventDao {
    /**
     * Takes the day's start and end as millisecond values, start first.
     */
    Object getEventsForDay(long dayStartMillis, long dayEndMillis, Continuation<? super List<MedicationDoseEventEntity>> continuation);

    Object insertAll(List<MedicationDoseEventEntity> list, Continuation<? super Unit> continuation);

    Object upsert(MedicationDoseEventEntity medicationDoseEventEntity, Continuation<? super Unit> continuation);
}
