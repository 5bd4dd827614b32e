/*
 * Room row linking a plan id to one week day.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.Entity

/**
 * The composite key stops a plan from storing the same weekDay twice.
 */
@Entity(tableName = "medication_plan_week_days", primaryKeys = ["planId", "weekDay"])
data class MedicationPlanWeekDayEntity(
    val planId: Long,
    val weekDay: Int,
)
