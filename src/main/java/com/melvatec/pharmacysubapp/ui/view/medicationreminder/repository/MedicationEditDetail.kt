/*
 * Groups a medication with its doses, its plan and that plan's week days; only weekDays is
 * non-null.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository

import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses

data class MedicationEditDetail(
    val medicationWithDoses: MedicationWithDoses?,
    val plan: MedicationPlanEntity?,
    val weekDays: List<Int>
)
