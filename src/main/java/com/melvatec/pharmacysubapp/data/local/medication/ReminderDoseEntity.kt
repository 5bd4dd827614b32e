/*
 * Room entity for one timed dose of a medication, optionally linked to a plan.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets the database assign the key.
 */
@Entity(tableName = "medication_doses")
data class ReminderDoseEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val medicationId: Long,
    val planId: Long?,
    val doseIndex: Int,
    val hour: Int,
    val minute: Int,
    val count: Int,
    val mealTiming: String,
)
