/*
 * Holds the editable state of a medication reminder while it is created or edited, and is
 * `Serializable` so it can be passed as one object. The schedule fields mirror
 * `MedicationPlanDraft`: `applyPlanDraft` copies them in and `toPlanDraft` copies them out.
 * `fromPlanDraft` builds a draft from medication details plus a plan, working out the dose count
 * and edit mode before applying the plan. `summary` gives a short comma-joined label.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model

import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseItem
import java.io.Serializable

/**
 * `fromPlanDraft` treats only a positive `medicationId` as an existing reminder, so the -1 default
 * never switches on edit mode.
 */
data class MedicationReminderDraft(
    var medicationId: Long = -1L,
    var isEditMode: Boolean = false,
    var selectedDayStartMillis: Long = -1L,
    var medicationName: String = "",
    var medicationType: String = "",
    var medicationDose: String = "",
    var note: String = "",
    var doseCount: Int = 1,
    var doseItems: ArrayList<ReminderDoseItem> = arrayListOf(),
    var frequencyType: String = "",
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
) : Serializable {

    /**
     * Overwrites only the schedule fields; name, type, dose, note, `doseCount` and `doseItems`
     * keep their values, and `doseCount` is not recalculated here.
     */
    fun applyPlanDraft(planDraft: MedicationPlanDraft) {
        frequencyType = planDraft.frequencyType
        firstDoseAtMillis = planDraft.firstDoseAtMillis
        endDoseAtMillis = planDraft.endDoseAtMillis
        timesPerDay = planDraft.timesPerDay
        everyXDays = planDraft.everyXDays
        everyXWeeks = planDraft.everyXWeeks
        everyXMonths = planDraft.everyXMonths
        cycleTakeDays = planDraft.cycleTakeDays
        cycleSkipDays = planDraft.cycleSkipDays
        // Copies the list so that later week-day edits on either draft do not change the other.
        weekDays = ArrayList(planDraft.weekDays)
        asNeeded = planDraft.asNeeded
    }

    /**
     * A blank `frequencyType` becomes `"DAILY"`, so the returned plan always has a frequency.
     */
    fun toPlanDraft(): MedicationPlanDraft {
        return MedicationPlanDraft(
            frequencyType = frequencyType.ifBlank { "DAILY" },
            firstDoseAtMillis = firstDoseAtMillis,
            endDoseAtMillis = endDoseAtMillis,
            timesPerDay = timesPerDay,
            everyXDays = everyXDays,
            everyXWeeks = everyXWeeks,
            everyXMonths = everyXMonths,
            cycleTakeDays = cycleTakeDays,
            cycleSkipDays = cycleSkipDays,
            weekDays = ArrayList(weekDays),
            asNeeded = asNeeded
        )
    }

    /**
     * Blank parts are dropped, so name "Aspirin", a blank type display name and dose "100 mg" give
     * "Aspirin, 100 mg".
     */
    val summary: String
        get() = listOf(medicationName, MedicationTypeKey.toDisplayName(medicationType), medicationDose)
            .filter { it.isNotBlank() }
            .joinToString(", ")

    companion object {
        fun fromPlanDraft(
            medicationId: Long,
            medicationName: String,
            medicationType: String,
            medicationDose: String,
            planDraft: MedicationPlanDraft,
            doseItems: List<ReminderDoseItem> = emptyList(),
            note: String = ""
        ): MedicationReminderDraft {
            // As-needed reminders have no scheduled doses
            val computedDoseCount = if (planDraft.asNeeded) {
                0
            } else {
                // A set `timesPerDay` wins; otherwise the item count is used with a floor of 1, so
                // no items gives 1 and three items give 3.
                planDraft.timesPerDay ?: doseItems.size.coerceAtLeast(1)
            }
            return MedicationReminderDraft(
                medicationId = medicationId,
                isEditMode = medicationId > 0L,
                medicationName = medicationName,
                medicationType = medicationType,
                medicationDose = medicationDose,
                note = note,
                doseCount = computedDoseCount,
                doseItems = ArrayList(doseItems)
            ).apply {
                // Runs after construction, so the schedule fields always come from the plan rather
                // than the defaults.
                applyPlanDraft(planDraft)
            }
        }
    }
}
