/*
 * Holds one dose's number, time of day, pill count and meal timing.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup

import java.io.Serializable

data class ReminderDoseItem(
    val index: Int,
    var hour: Int,
    var minute: Int,
    var count: Int,
    var mealTiming: MealTiming = MealTiming.BEFORE_MEAL
) : Serializable
