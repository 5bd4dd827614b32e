package com.melvatec.pharmacysubapp.data.local.medication;

import app.result.o_2;

import java.util.List;

import jl.d_2;

public interface MedicationPlanDao {
    Object clearEndDoseAt(long medicationId, d_2<? super o_2> continuation);

    /**
     * Removes every plan of one medication. Plans and their week days are inserted separately.
     */
    Object deletePlansForMedication(long medicationId, d_2<? super o_2> continuation);

    Object getPlansForMedications(List<Long> list, d_2<? super List<MedicationPlanEntity>> continuation);

    Object getWeekDaysForPlans(List<Long> list, d_2<? super List<MedicationPlanWeekDayEntity>> continuation);

    Object insertPlan(MedicationPlanEntity medicationPlanEntity, d_2<? super Long> continuation);

    Object insertWeekDays(List<MedicationPlanWeekDayEntity> list, d_2<? super o_2> continuation);
}
