/*
 * Pairs a medication and its doses with its current plan, which may be null, and an expired flag
 * for one list row.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications

import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses

data class ReminderAllMedicationListItem(
    val medicationWithDoses: MedicationWithDoses,
    val currentPlan: MedicationPlanEntity?,
    val isExpired: Boolean,
)
