package com.melvatec.pharmacysubapp.data.local.medication;

import java.util.List;

import kotlin.coroutines.Continuation;
public interface ReminderDoseDao {
    /**
     * Batch insert; the continuation receives a List of Long values.
     */
    Object insertAll(List<ReminderDoseEntity> list, Continuation<? super List<Long>> continuation);
}
