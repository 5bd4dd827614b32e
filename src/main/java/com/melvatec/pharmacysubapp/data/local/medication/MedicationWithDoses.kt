/*
 * Room relation result that pairs a medication row with its dose rows.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A dose belongs here when its medicationId equals the medication's id column.
 */
data class MedicationWithDoses(
    @Embedded val medication: MedicationEntity,
    @Relation(parentColumn = "id", entityColumn = "medicationId")
    val doses: List<ReminderDoseEntity>,
)
