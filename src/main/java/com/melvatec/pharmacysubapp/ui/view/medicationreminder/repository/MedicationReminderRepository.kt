/*
 * Reads and writes medication reminder data through one shared database: medications with their
 * doses, recurrence plans, weekday rows and per-dose events. The read methods load active
 * medications, reduce plans to one per medication id, group weekday rows by plan id and key a
 * day's events by (planDoseId, scheduledAt). They then bundle these into objects for the reminder
 * screen or for alarm scheduling. The create and replace methods write in a fixed order:
 * medication, plan, weekday rows, dose rows, then one PENDING event per inserted dose. The other
 * methods pass single-field updates, deletion and status upserts through to the DAOs.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository

import android.content.Context
import com.melvatec.pharmacysubapp.data.local.AppDatabase
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanWeekDayEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses
import com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseEntity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseItem
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationPlanDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderData
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import java.util.Calendar

class MedicationReminderRepository(
    context: Context
) {
    /**
     * Passing applicationContext keeps the shared database from holding a shorter-lived context
     * such as an Activity.
     */
    private val database: AppDatabase = DatabaseBuilder.getInstance(context.applicationContext)

    /**
     * Returns the DAO's active medications with their doses as they are, with no plan, weekday or
     * event data attached.
     */
    suspend fun getAllMedications(): List<MedicationWithDoses> {
        return database.medicationDao()
            .getActiveMedicationsWithDoses()
    }
    /**
     * dayStart and dayEnd bound only the events query. dayStart is also handed on inside the
     * result so the caller knows which day the events belong to.
     */
    suspend fun getMedicationData(
        dayStart: Long,
        dayEnd: Long
    ): MedicationReminderData {
        val medications =
            database.medicationDao()
                .getActiveMedicationsWithDoses()
        val events =
            database.medicationDoseEventDao()
                .getEventsForDay(
                    dayStart,
                    dayEnd
                )
        // Keyed by dose slot so a caller can look up the event for a given dose at a given time.
        // If two events share a key, associateBy keeps the one that comes later in the list.
        val eventsMap =
            events.associateBy {
                Pair(
                    it.planDoseId,
                    it.scheduledAt
                )
            }
        val medicationIds = medications.map { it.medication.id }
        // When there are no active medications, the DAO is not called with an empty id list.
        val medicationPlans = if (medicationIds.isEmpty()) {
            emptyList()
        } else {
            database.medicationPlanDao().getPlansForMedications(medicationIds)
        }
        val latestPlansByMedicationId =
            medicationPlans
                .sortedByDescending { it.createdAt }
                .associateBy { it.medicationId }

        // Weekday rows are fetched for every plan returned, not only the one kept per medication,
        // so weekDaysByPlanId can hold entries for plans absent from latestPlansByMedicationId.
        val planIds = medicationPlans.map { it.id }
        val weekDays = if (planIds.isEmpty()) {
            emptyList()
        } else {
            database.medicationPlanDao().getWeekDaysForPlans(planIds)
        }
        // Whole weekday entities are kept here, whereas getAlarmSchedulingData reduces them to
        // bare weekDay values.
        val weekDaysByPlanId =
            weekDays.groupBy { it.planId }
        return MedicationReminderData(
            medications,
            eventsMap,
            dayStart,
            latestPlansByMedicationId,
            weekDaysByPlanId
        )
    }

    /**
     * Same assembly as getMedicationData, limited to medications with notifications enabled, so
     * turning the flag off removes a medication from alarm scheduling.
     */
    suspend fun getAlarmSchedulingData(
        dayStart: Long,
        dayEnd: Long
    ): MedicationAlarmSchedulingData {
        val medications =
            database.medicationDao()
                .getActiveMedicationsWithDoses()
                .filter { it.medication.notificationEnabled }
        // With nothing to schedule, this returns empty maps without running the plan, weekday or
        // event queries.
        if (medications.isEmpty()) {
            return MedicationAlarmSchedulingData(
                medications = emptyList(),
                planByMedicationId = emptyMap(),
                weekDaysByPlanId = emptyMap(),
                eventMap = emptyMap()
            )
        }
        val medicationIds =
            medications.map { it.medication.id }
        val medicationPlans =
            database.medicationPlanDao()
                .getPlansForMedications(medicationIds)
        val latestPlansByMedicationId =
            medicationPlans
                .sortedByDescending { it.createdAt }
                .associateBy { it.medicationId }
        // Each plan id maps to its list of weekDay codes. For example, rows (7,1) and (7,3) become
        // 7 -> [1, 3].
        val weekDaysByPlanId =
            if (medicationPlans.isEmpty()) {
                emptyMap()
            } else {
                database.medicationPlanDao()
                    .getWeekDaysForPlans(
                        medicationPlans.map { it.id }
                    )
                    .groupBy { it.planId }
                    .mapValues { entry ->
                        entry.value.map { it.weekDay }
                    }
            }
        // Events use the same (planDoseId, scheduledAt) key as in getMedicationData, so a dose
        // slot can be checked for an existing event.
        val eventsMap =
            database.medicationDoseEventDao()
                .getEventsForDay(
                    dayStart,
                    dayEnd
                )
                .associateBy {
                    Pair(
                        it.planDoseId,
                        it.scheduledAt
                    )
                }
        return MedicationAlarmSchedulingData(
            medications = medications,
            planByMedicationId = latestPlansByMedicationId,
            weekDaysByPlanId = weekDaysByPlanId,
            eventMap = eventsMap
        )
    }

    /**
     * An empty id list returns an empty map without a query. Otherwise plans are reduced to one
     * per medication id, the same way as the read methods above.
     */
    suspend fun getCurrentPlansForMedications(
        medicationIds: List<Long>
    ): Map<Long, MedicationPlanEntity> {
        if (medicationIds.isEmpty()) return emptyMap()
        return database.medicationPlanDao()
            .getPlansForMedications(medicationIds)
            .sortedByDescending { it.createdAt }
            .associateBy { it.medicationId }
    }

    /**
     * Loads what an edit screen needs for a single medication: the medication with doses, its plan
     * and that plan's weekday codes.
     */
    suspend fun getMedicationEditDetail(
        medicationId: Long
    ): MedicationEditDetail {
        val medication =
            database.medicationDao()
                .getActiveMedicationWithDosesById(
                    medicationId
                )
        // maxByOrNull picks the plan with the greatest createdAt, so plans created at 100 and 200
        // yield the one at 200. It yields null when the medication has no plans.
        val currentPlan =
            database.medicationPlanDao()
                .getPlansForMedications(
                    listOf(medicationId)
                )
                .maxByOrNull {
                    it.createdAt
                }
        // Without a plan there are no weekday rows to fetch, so the list stays empty.
        val currentWeekDays =
            if (currentPlan == null) {
                emptyList()
            } else {
                database.medicationPlanDao()
                    .getWeekDaysForPlans(
                        listOf(currentPlan.id)
                    )
                    .map {
                        it.weekDay
                    }
            }
        return MedicationEditDetail(
            medicationWithDoses = medication,
            plan = currentPlan,
            weekDays = currentWeekDays
        )
    }

    /**
     * Each insert returns a generated id that the next insert needs, so the order medication,
     * plan, doses, events cannot change.
     */
    suspend fun createMedicationWithPlan(
        name: String,
        category: String,
        strength: String,
        plan: MedicationPlanDraft,
        timePickerType: String?,
        doseItems: List<ReminderDoseItem>
    ) {
        // category is stored in the type column, strength in dose, and timePickerType in note.
        val medicationId =
            database.medicationDao()
                .insertMedication(
                    MedicationEntity(
                        name = name,
                        type = category,
                        dose = strength,
                        frequencyType = plan.frequencyType,
                        note = timePickerType
                    )
                )
        val planId =
            database.medicationPlanDao()
                .insertPlan(
                    MedicationPlanEntity(
                        medicationId = medicationId,
                        frequencyType = plan.frequencyType,
                        firstDoseAt = plan.firstDoseAtMillis,
                        endDoseAt = plan.endDoseAtMillis,
                        timesPerDay = plan.timesPerDay,
                        everyXDays = plan.everyXDays,
                        everyXWeeks = plan.everyXWeeks,
                        everyXMonths = plan.everyXMonths,
                        cycleTakeDays = plan.cycleTakeDays,
                        cycleSkipDays = plan.cycleSkipDays,
                        asNeeded = plan.asNeeded
                    )
                )
        // Duplicate day codes are dropped and the rest sorted, so [3, 1, 3] becomes rows for 1 and
        // 3.
        val weekDays =
            plan.weekDays.distinct().sorted().map { dayCode ->
                MedicationPlanWeekDayEntity(
                    planId = planId,
                    weekDay = dayCode
                )
            }
        if (weekDays.isNotEmpty()) {
            database.medicationPlanDao()
                .insertWeekDays(weekDays)
        }
        // doseIndex is taken from each item's own index here, whereas replaceMedicationPlan
        // renumbers doses by position.
        val doseEntities =
            doseItems.map { doseItem ->
                ReminderDoseEntity(
                    medicationId = medicationId,
                    planId = planId,
                    doseIndex = doseItem.index,
                    hour = doseItem.hour,
                    minute = doseItem.minute,
                    count = doseItem.count,
                    mealTiming = doseItem.mealTiming.name
                )
            }
        // The events below pair each dose with insertedDoseIds by position, so this relies on the
        // ids coming back in the same order as doseEntities.
        val insertedDoseIds =
            if (doseEntities.isEmpty()) {
                emptyList()
            } else {
                database.reminderDoseDao()
                    .insertAll(doseEntities)
            }
        if (insertedDoseIds.isNotEmpty()) {
            // Without a first dose date, events land on today's date. For example, with an anchor
            // of day D at 15:00, a 08:30 dose is scheduled at D 08:30 even though that time has
            // already passed.
            val anchorMillis =
                plan.firstDoseAtMillis ?: System.currentTimeMillis()
            database.medicationDoseEventDao()
                .insertAll(
                    doseEntities.mapIndexed { index, dose ->
                        MedicationDoseEventEntity(
                            medicationId = medicationId,
                            planId = planId,
                            planDoseId = insertedDoseIds[index],
                            scheduledAt = mergeDateAndDoseTime(
                                dateSource = anchorMillis,
                                hour = dose.hour,
                                minute = dose.minute
                            ),
                            status = "PENDING"
                        )
                    }
                )
        }
    }

    /**
     * Replaces the schedule without touching name, category or strength. frequencyType comes from
     * the argument rather than from plan, and timesPerDay comes from doseCountPerDay.
     */
    suspend fun replaceMedicationPlan(
        medicationId: Long,
        frequencyType: String,
        plan: MedicationPlanDraft,
        doseItems: List<ReminderDoseItem>,
        doseCountPerDay: Int?
    ) {
        database.medicationDao()
            .updateMedicationFrequencyType(
                id = medicationId,
                frequencyType = frequencyType
            )
        // All existing plans for the medication are deleted before the new plan is inserted, so
        // afterwards getMedicationEditDetail finds only the new one.
        database.medicationPlanDao()
            .deletePlansForMedication(
                medicationId = medicationId
            )
        val planId =
            database.medicationPlanDao()
                .insertPlan(
                    MedicationPlanEntity(
                        medicationId = medicationId,
                        frequencyType = frequencyType,
                        firstDoseAt = plan.firstDoseAtMillis,
                        endDoseAt = plan.endDoseAtMillis,
                        timesPerDay = doseCountPerDay,
                        everyXDays = plan.everyXDays,
                        everyXWeeks = plan.everyXWeeks,
                        everyXMonths = plan.everyXMonths,
                        cycleTakeDays = plan.cycleTakeDays,
                        cycleSkipDays = plan.cycleSkipDays,
                        asNeeded = plan.asNeeded
                    )
                )
        // Weekday rows are written only for SPECIFIC_WEEK_DAYS. For any other frequency,
        // plan.weekDays is ignored.
        val weekDays =
            if (frequencyType == "SPECIFIC_WEEK_DAYS") {
                plan.weekDays
                    .distinct()
                    .sorted()
                    .map { dayCode ->
                        MedicationPlanWeekDayEntity(
                            planId = planId,
                            weekDay = dayCode
                        )
                    }
            } else {
                emptyList()
            }
        if (weekDays.isNotEmpty()) {
            database.medicationPlanDao()
                .insertWeekDays(weekDays)
        }
        // doseIndex is renumbered from 1 by list position, so three items get 1, 2 and 3
        // regardless of their own index values.
        val doseEntities =
            doseItems.mapIndexed { index, doseItem ->
                ReminderDoseEntity(
                    medicationId = medicationId,
                    planId = planId,
                    doseIndex = index + 1,
                    hour = doseItem.hour,
                    minute = doseItem.minute,
                    count = doseItem.count,
                    mealTiming = doseItem.mealTiming.name
                )
            }
        val doseIds =
            if (doseEntities.isEmpty()) {
                emptyList()
            } else {
                database.reminderDoseDao()
                    .insertAll(doseEntities)
            }
        // Creates one PENDING event per new dose, anchored in the same way as in
        // createMedicationWithPlan, with doseIds matched to doses by position.
        if (doseIds.isNotEmpty()) {
            val anchorMillis =
                plan.firstDoseAtMillis ?: System.currentTimeMillis()
            database.medicationDoseEventDao()
                .insertAll(
                    doseEntities.mapIndexed { index, dose ->
                        MedicationDoseEventEntity(
                            medicationId = medicationId,
                            planId = planId,
                            planDoseId = doseIds[index],
                            scheduledAt = mergeDateAndDoseTime(
                                dateSource = anchorMillis,
                                hour = dose.hour,
                                minute = dose.minute
                            ),
                            status = "PENDING"
                        )
                    }
                )
        }
    }

    // Keeps the date of dateSource and sets the time of day to hour:minute:00.000
    private fun mergeDateAndDoseTime(
        dateSource: Long,
        hour: Int,
        minute: Int
    ): Long {
        // Calendar.getInstance uses the device's default time zone, so the date kept is the local
        // date. For example, an anchor on day D at 21:45 with 8:00 gives D 08:00:00.000 local
        // time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateSource
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Clears endDoseAt on the medication's plans through the DAO. Nothing else in the plan is
     * changed.
     */
    suspend fun reactivateMedicationPlan(
        medicationId: Long
    ) {
        database.medicationPlanDao()
            .clearEndDoseAt(
                medicationId = medicationId
            )
    }

    /**
     * Only name, category and strength change. Plans, doses and events are left as they are.
     */
    suspend fun updateMedicationInfo(
        id: Long,
        name: String,
        category: String,
        strength: String
    ) {
        database.medicationDao()
            .updateMedicationInfo(
                id = id,
                name = name,
                category = category,
                strength = strength
            )
    }

    /**
     * Only this flag is written. getAlarmSchedulingData filters on it when choosing medications to
     * schedule.
     */
    suspend fun updateMedicationNotificationEnabled(
        id: Long,
        notificationEnabled: Boolean
    ) {
        database.medicationDao()
            .updateNotificationEnabled(
                id = id,
                notificationEnabled = notificationEnabled
            )
    }

    /**
     * Deletes the medication row by id. What happens to its plans, doses and events is decided by
     * the DAO and database.
     */
    suspend fun deleteMedication(
        id: Long
    ) {
        database.medicationDao()
            .deleteMedicationById(
                id = id
            )
    }

    /**
     * Writes the note column, which createMedicationWithPlan fills with timePickerType. A null
     * note is passed through unchanged.
     */
    suspend fun updateMedicationNote(
        id: Long,
        note: String?
    ) {
        database.medicationDao()
            .updateMedicationNote(
                id = id,
                note = note
            )
    }

    /**
     * Builds a complete event from the arguments and stamps respondedAt with the current time on
     * every call. scheduledAt must equal the slot time used in the events maps for
     * getMedicationData to find this event.
     */
    suspend fun updateDoseStatus(
        medicationId: Long,
        planId: Long,
        planDoseId: Long,
        scheduledAt: Long,
        status: String
    ) {
        database.medicationDoseEventDao()
            .upsert(
                MedicationDoseEventEntity(
                    medicationId = medicationId,
                    planId = planId,
                    planDoseId = planDoseId,
                    scheduledAt = scheduledAt,
                    status = status,
                    respondedAt = System.currentTimeMillis()
                )
            )
    }

}
