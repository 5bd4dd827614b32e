package com.melvatec.pharmacysubapp.data.local.medication;

import kotlin.Unit;
import java.util.List;

import kotlin.coroutines.Continuation;
public interface MedicationPlanDao {
    Object clearEndDoseAt(long medicationId, Continuation<? super Unit> continuation);

    /**
     * Removes every plan of one medication. Plans and their week days are inserted separately.
     */
    Object deletePlansForMedication(long medicationId, Continuation<? super Unit> continuation);

    Object getPlansForMedications(List<Long> list, Continuation<? super List<MedicationPlanEntity>> continuation);

    Object getWeekDaysForPlans(List<Long> list, Continuation<? super List<MedicationPlanWeekDayEntity>> continuation);

    Object insertPlan(MedicationPlanEntity medicationPlanEntity, Continuation<? super Long> continuation);

    Object insertWeekDays(List<MedicationPlanWeekDayEntity> list, Continuation<? super Unit> continuation);
}
