package com.melvatec.pharmacysubapp.data.local.medication;

import java.util.List;

import jl.d_2;

public interface ReminderDoseDao {
    /**
     * Batch insert; the continuation receives a List of Long values.
     */
    Object insertAll(List<ReminderDoseEntity> list, d_2<? super List<Long>> continuation);
}
