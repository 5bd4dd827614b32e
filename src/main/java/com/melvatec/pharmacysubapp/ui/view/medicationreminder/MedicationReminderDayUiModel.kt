/*
 * Holds the display data for one day in a medication reminder day selector.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder

data class MedicationReminderDayUiModel(
    val dayStartMillis: Long,
    val dayName: String,
    val dayNumber: String,
    val isSelected: Boolean,
    val isToday: Boolean,
)
