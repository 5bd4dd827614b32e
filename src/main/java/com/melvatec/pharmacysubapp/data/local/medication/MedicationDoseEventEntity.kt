/*
 * Describes one scheduled dose of a medication plan as a row in medication_dose_events, recording
 * its status and when a response came in.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "medication_dose_events")
data class MedicationDoseEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val medicationId: Long,
    val planId: Long,
    val planDoseId: Long,
    val scheduledAt: Long,
    val status: String = STATUS_PENDING,
    val respondedAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
) {
    /**
     * status holds one of these strings; new rows default to PENDING with respondedAt null.
     */
    companion object {
        const val STATUS_PENDING = "PENDING"
        const val STATUS_TAKEN = "TAKEN"
        const val STATUS_MISSED = "MISSED"
    }
}
