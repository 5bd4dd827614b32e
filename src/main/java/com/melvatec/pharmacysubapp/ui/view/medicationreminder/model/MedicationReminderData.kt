/*
 * Bundles medications with doses, dose events, a day-start timestamp, and plans with their
 * week-day rows into one read-only value.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model

import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanWeekDayEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses


/**
 * Plans are keyed by medication id and week-day rows by plan id, so lookups chain from medication
 * to plan to week days.
 */
data class MedicationReminderData(
    val medications: List<MedicationWithDoses>,
    val eventMap: Map<Pair<Long, Long>, MedicationDoseEventEntity>,
    val dayStartMillis: Long,
    val planByMedicationId: Map<Long, MedicationPlanEntity>,
    val weekDaysByPlanId: Map<Long, List<MedicationPlanWeekDayEntity>>
)
