package com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository

import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses

/**
 * Lookups used while scheduling alarms: plans by medication id, week days by plan id, and dose
 * events by dose id and scheduled time.
 */
data class MedicationAlarmSchedulingData(
    val medications: List<MedicationWithDoses>,
    val planByMedicationId: Map<Long, MedicationPlanEntity>,
    val weekDaysByPlanId: Map<Long, List<Int>>,
    val eventMap: Map<Pair<Long, Long>, MedicationDoseEventEntity>
)
