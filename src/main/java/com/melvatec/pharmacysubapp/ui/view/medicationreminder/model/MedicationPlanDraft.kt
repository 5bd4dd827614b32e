/*
 * Holds an editable, Java-serializable draft of a medication schedule whose nullable fields stay
 * unset until chosen.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model

import java.io.Serializable

/**
 * weekDays is a concrete ArrayList so every field can be serialized.
 */
data class MedicationPlanDraft(
    var frequencyType: String,
    var firstDoseAtMillis: Long? = null,
    var endDoseAtMillis: Long? = null,
    var timesPerDay: Int? = null,
    var everyXDays: Int = 2,
    var everyXWeeks: Int = 2,
    var everyXMonths: Int = 1,
    var cycleTakeDays: Int? = null,
    var cycleSkipDays: Int? = null,
    var weekDays: ArrayList<Int> = arrayListOf(),
    var asNeeded: Boolean = false
) : Serializable
