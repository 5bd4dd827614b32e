/*
 * Holds the dose rows shown together under one schedule time label.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model

data class PillScheduleGroup(
    val timeLabel: String,
    val sortMinutes: Int,
    val rows: List<PillDoseRow>
)
