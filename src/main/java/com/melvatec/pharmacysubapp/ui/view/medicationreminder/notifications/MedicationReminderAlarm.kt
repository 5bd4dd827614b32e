/*
 * Immutable record of one dose reminder: its medication, plan and dose ids, scheduled time,
 * request code and display texts, compared by value as a data class.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications

internal data class MedicationReminderAlarm(
    val medicationId: Long,
    val planId: Long,
    val doseId: Long,
    val scheduledAt: Long,
    val requestCode: Int,
    val medicationName: String,
    val detail: String,
    val note: String
)
