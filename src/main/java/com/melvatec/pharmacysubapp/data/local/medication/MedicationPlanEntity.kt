/*
 * Room entity holding one medication plan row: the frequency kind as a string, optional start and
 * end timestamps, interval counts that default to 1, optional take/skip cycle lengths, and an
 * active flag.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 leaves key assignment to the database on insert.
 */
@Entity(tableName = "medication_plans")
data class MedicationPlanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val medicationId: Long,
    val frequencyType: String,
    val firstDoseAt: Long?,
    val endDoseAt: Long?,
    val timesPerDay: Int?,
    val everyXDays: Int = 1,
    val everyXWeeks: Int = 1,
    val everyXMonths: Int = 1,
    val cycleTakeDays: Int?,
    val cycleSkipDays: Int?,
    val asNeeded: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val isActive: Boolean = true,
)
