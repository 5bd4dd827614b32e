/*
 * Suspend access to medication plans and their weekday rows; both reads take a list of Long keys,
 * and only insertPlan returns a Long.
 */
package com.melvatec.pharmacysubapp.data.local.medication

interface MedicationPlanDao {
    suspend fun clearEndDoseAt(medicationId: Long)

    suspend fun deletePlansForMedication(medicationId: Long)

    suspend fun getPlansForMedications(list: List<Long>): List<MedicationPlanEntity>

    suspend fun getWeekDaysForPlans(list: List<Long>): List<MedicationPlanWeekDayEntity>

    suspend fun insertPlan(medicationPlanEntity: MedicationPlanEntity): Long

    suspend fun insertWeekDays(list: List<MedicationPlanWeekDayEntity>)
}
