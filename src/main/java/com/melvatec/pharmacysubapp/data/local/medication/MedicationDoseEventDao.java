package com.melvatec.pharmacysubapp.data.local.medication;

import app.result.o_2;

import java.util.List;

import jl.d_2;

public interface MedicationDoseEventDao {
    /**
     * Takes the day's start and end as millisecond values, start first.
     */
    Object getEventsForDay(long dayStartMillis, long dayEndMillis, d_2<? super List<MedicationDoseEventEntity>> continuation);

    Object insertAll(List<MedicationDoseEventEntity> list, d_2<? super o_2> continuation);

    Object upsert(MedicationDoseEventEntity medicationDoseEventEntity, d_2<? super o_2> continuation);
}
