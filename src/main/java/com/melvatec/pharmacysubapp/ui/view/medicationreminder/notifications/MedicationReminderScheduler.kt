/*
 * Keeps device alarms in step with the stored medication reminders for a rolling seven-day window,
 * starting from now. Each sync runs in a fixed order. First it cancels the alarms it recorded last
 * time, using request codes kept in preferences. It then rebuilds the list of still-pending doses
 * from repository data, filtered by each plan's frequency rules, and schedules each one as a
 * broadcast to MedicationReminderAlarmReceiver. Finally it records the new request codes under the
 * same preferences key and sets a daily 03:05 broadcast to MedicationReminderBootReceiver, so the
 * window moves forward a day at a time.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses
import com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseEntity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MealTimingKey
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.max

object MedicationReminderScheduler {
    /**
     * Sets both the end of the query window and how many days buildMedicationAlarms walks through
     * for each medication.
     */
    private const val SCHEDULE_DAYS = 7
    /**
     * Holds the request codes from the last sync so the next sync can cancel them; each entry is
     * stored as "medicationId:requestCode" and entries are joined with ENTRY_SEPARATOR.
     */
    private const val SCHEDULED_ALARMS_PREF_KEY = "pill_scheduled_alarm_entries"
    private const val ENTRY_SEPARATOR = "|"
    const val ENTRY_PART_SEPARATOR = ":"

    /**
     * A fixed request code for the maintenance broadcast, so each sync replaces the earlier
     * maintenance PendingIntent instead of adding another.
     */
    private const val MAINTENANCE_REQUEST_CODE = 20260503
    private const val MAINTENANCE_HOUR = 3
    private const val MAINTENANCE_MINUTE = 5

    /**
     * A nominal 24-hour day; days that change clock time are an hour shorter or longer, which is
     * why the day-offset division in shouldShowMedicationForDay rounds.
     */
    private const val MILLIS_IN_DAY = 86_400_000L


    /**
     * Returns at once and runs the sync on a new IO scope; runCatching swallows any failure, so
     * the caller never learns whether it worked. Holding the application context keeps the
     * coroutine from retaining an Activity.
     */
    fun syncNextSevenDays(context: Context) {
        val appContext = context.applicationContext
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            runCatching { syncNextSevenDaysInternal(appContext) }
        }
    }

    /**
     * Suspends until the sync is done and lets exceptions reach the caller, unlike
     * syncNextSevenDays.
     */
    suspend fun syncNextSevenDaysNow(context: Context) {
        val appContext = context.applicationContext
        syncNextSevenDaysInternal(appContext)
    }

    // ---------------------
    // Core sync
    // ---------------------

    private suspend fun syncNextSevenDaysInternal(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val preferencesHelper = PreferencesHelper(context)

        // 1) Clear known tracked alarms first.
        cancelTrackedAlarms(context, alarmManager, preferencesHelper)

        // 2) Build pending alarms from the repository.
        val alarms = buildScheduledAlarms(context)

        // 3) Schedule alarms with PendingIntent.
        alarms.forEach { alarm -> scheduleAlarm(context, alarmManager, alarm) }

        // 4) Persist tracked alarms for the next refresh pass.
        saveTrackedAlarms(preferencesHelper, alarms)

        // 5) Keep the rolling window alive for future days.
        scheduleMaintenanceAlarm(context, alarmManager)
    }

    private suspend fun buildScheduledAlarms(context: Context): List<MedicationReminderAlarm> {
        val nowMillis = System.currentTimeMillis()
        val todayStartMillis = normalizeToDayStart(nowMillis)
        // The window ends at local midnight SCHEDULE_DAYS days after today. For example, at
        // Tuesday 14:00 it ends at the next Tuesday 00:00, which covers the rest of today plus six
        // full days.
        val windowEndExclusiveMillis = Calendar.getInstance()
            .apply {
                timeInMillis = todayStartMillis
                add(Calendar.DAY_OF_MONTH, SCHEDULE_DAYS)
            }.timeInMillis

        val repository = MedicationReminderRepository(context)
        val schedulingData = repository.getAlarmSchedulingData(
            nowMillis,
            windowEndExclusiveMillis
        )

        val medications = schedulingData.medications
        // With no medications, no alarms are built, so the saved list becomes empty and the
        // maintenance alarm is still set.
        if (medications.isEmpty()) return emptyList()

        return buildList {
            // Medications without a plan entry are skipped. Plans count as as-needed if either the
            // flag or the frequency type says so, and they never get alarms.
            medications.forEach { medicationSnapshot ->
                val planEntity = schedulingData.planByMedicationId[medicationSnapshot.medication.id]
                    ?: return@forEach

                if (planEntity.asNeeded || planEntity.frequencyType == "AS_NEEDED") {
                    return@forEach
                }

                // A plan with no stored week days gets an empty list, so a SPECIFIC_WEEK_DAYS plan
                // then matches no day.
                val activeWeekDays = schedulingData.weekDaysByPlanId[planEntity.id].orEmpty()

                addAll(
                    buildMedicationAlarms(
                        context = context,
                        medicationSnapshot = medicationSnapshot,
                        planEntity = planEntity,
                        weekDays = activeWeekDays,
                        eventMap = schedulingData.eventMap,
                        nowMillis = nowMillis,
                        todayStartMillis = todayStartMillis
                    )
                )
            }
        }
    }

    /**
     * Returns one alarm per matching day and dose time that is still in the future and not yet
     * resolved by a dose event.
     */
    private fun buildMedicationAlarms(
        context: Context,
        medicationSnapshot: MedicationWithDoses,
        planEntity: MedicationPlanEntity,
        weekDays: List<Int>,
        eventMap: Map<Pair<Long, Long>, MedicationDoseEventEntity>,
        nowMillis: Long,
        todayStartMillis: Long
    ): List<MedicationReminderAlarm> {
        // Only doses of this plan are used. Sorting by time, then doseIndex, fixes the order of
        // alarms within a day.
        val dosesForPlan = medicationSnapshot.doses
            .filter { dose -> dose.planId == planEntity.id }
            .sortedWith(
                compareBy<ReminderDoseEntity> { dose -> dose.hour }
                    .thenBy { dose -> dose.minute }
                    .thenBy { dose -> dose.doseIndex }
            )

        if (dosesForPlan.isEmpty()) return emptyList()

        return buildList {
            for (dayOffset in 0 until SCHEDULE_DAYS) {
                // Adding calendar days rather than MILLIS_IN_DAY keeps each day start at local
                // midnight across clock changes.
                val dayStartMillis = Calendar.getInstance()
                    .apply {
                        timeInMillis = todayStartMillis
                        add(Calendar.DAY_OF_MONTH, dayOffset)
                    }.timeInMillis

                if (!shouldShowMedicationForDay(
                        planEntity = planEntity,
                        dayStartMillis = dayStartMillis,
                        weekDays = weekDays
                    )
                ) continue

                dosesForPlan.forEach { doseEntity ->
                    val scheduledAtMillis = mergeDateAndDoseTime(
                        dateMillis = dayStartMillis,
                        hour = doseEntity.hour,
                        minute = doseEntity.minute
                    )

                    // Doses earlier today, and any at exactly the current millisecond, are
                    // skipped.
                    if (scheduledAtMillis <= nowMillis) return@forEach

                    // An event must match the dose id and the exact scheduled millisecond. Without
                    // one the dose counts as PENDING; any other status means no alarm.
                    val event = eventMap[Pair(doseEntity.id, scheduledAtMillis)]
                    val status = event?.status ?: "PENDING"
                    if (status != "PENDING") return@forEach

                    // The request code is derived from the alarm's identity, so rebuilding the
                    // same dose at the same time gives the same code.
                    add(
                        MedicationReminderAlarm(
                            medicationId = medicationSnapshot.medication.id,
                            planId = planEntity.id,
                            doseId = doseEntity.id,
                            scheduledAt = scheduledAtMillis,
                            requestCode = buildRequestCode(
                                medicationId = medicationSnapshot.medication.id,
                                planId = planEntity.id,
                                doseId = doseEntity.id,
                                scheduledAt = scheduledAtMillis
                            ),
                            medicationName = medicationSnapshot.medication.name,
                            detail = buildDoseDetail(context, medicationSnapshot, doseEntity),
                            note = medicationSnapshot.medication.note.orEmpty()
                        )
                    )
                }
            }
        }
    }

    /**
     * Decides whether a plan is active on a day. The start day comes from firstDoseAt, or
     * createdAt when that is null. The end day, when present, is inclusive.
     */
    private fun shouldShowMedicationForDay(planEntity: MedicationPlanEntity, dayStartMillis: Long, weekDays: List<Int>): Boolean {
        val startDateMillis = normalizeToDayStart(planEntity.firstDoseAt ?: planEntity.createdAt)
        val targetDateMillis = normalizeToDayStart(dayStartMillis)

        if (targetDateMillis < startDateMillis) return false

        val endDateMillis = planEntity.endDoseAt?.let { endMillis ->
            normalizeToDayStart(endMillis)
        }
        if (endDateMillis != null && targetDateMillis > endDateMillis) return false

        // Adding half a day before dividing absorbs clock shifts. For example, six days minus one
        // hour is 514,800,000 ms; plus 43,200,000 gives 558,000,000, and dividing by 86,400,000
        // gives 6.
        val dayOffset = ((targetDateMillis - startDateMillis + MILLIS_IN_DAY / 2) / MILLIS_IN_DAY).toInt()

        // Unknown frequency types fall through to the same result as DAILY, so they are active on
        // every day in range.
        return when (planEntity.frequencyType) {
            "SPECIFIC_WEEK_DAYS" -> {
                getWeekDayNumber(targetDateMillis) in weekDays
            }

            "EVERY_X_DAYS" -> {
                // For example, with everyXDays = 3, offsets 0, 3 and 6 match; values below 1 are
                // treated as 1 to avoid division by zero.
                dayOffset % max(1, planEntity.everyXDays) == 0
            }

            "EVERY_X_WEEKS" -> {
                // For example, with everyXWeeks = 2 the period is 14 days, so only the start day
                // matches within a seven-day window unless the start was earlier.
                dayOffset % (max(1, planEntity.everyXWeeks) * 7) == 0
            }

            "EVERY_X_MONTHS" -> {
                isMonthlyMatch(startDateMillis, targetDateMillis, max(1, planEntity.everyXMonths))
            }

            "CYCLE" -> {
                val activeDays = max(1, planEntity.cycleTakeDays ?: 1)
                val inactiveDays = max(0, planEntity.cycleSkipDays ?: 0)
                val completeCycleLength = activeDays + inactiveDays
                // For example, take 3 and skip 2 give a length of 5: offsets 0–2 are active, 3–4
                // inactive, and 5 starts the next cycle.
                completeCycleLength <= 0 || (dayOffset % completeCycleLength) < activeDays
            }

            "AS_NEEDED" -> false
            "DAILY" -> true
            else -> true
        }
    }

    /**
     * Matches when the whole-month distance is a multiple of everyXMonths and the day of month is
     * the same. For example, from 15 January every 2 months, 15 March matches and 15 February does
     * not; a start on the 31st skips months that are shorter.
     */
    private fun isMonthlyMatch(startDateMillis: Long, targetDateMillis: Long, everyXMonths: Int): Boolean {
        val startCalendar = Calendar.getInstance().apply { timeInMillis = startDateMillis }
        val targetCalendar = Calendar.getInstance().apply { timeInMillis = targetDateMillis }

        val monthDiff = (targetCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12 +
                (targetCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH))

        if (monthDiff < 0) return false
        if (monthDiff % everyXMonths != 0) return false

        return targetCalendar.get(Calendar.DAY_OF_MONTH) == startCalendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Uses the default time zone, so every "day" here is a local calendar day.
     */
    private fun normalizeToDayStart(timeInMillis: Long): Long {
        return Calendar.getInstance()
            .apply {
                this.timeInMillis = timeInMillis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
    }

    /**
     * Keeps the date and replaces the time of day with the dose's hour and minute, with seconds
     * and milliseconds set to zero.
     */
    private fun mergeDateAndDoseTime(dateMillis: Long, hour: Int, minute: Int): Long {
        return Calendar.getInstance()
            .apply {
                timeInMillis = dateMillis
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
    }

    // ---------------------
    // AlarmManager + PendingIntent
    // ---------------------

    @SuppressLint("ScheduleExactAlarm")
    private fun scheduleAlarm(context: Context, alarmManager: AlarmManager, alarm: MedicationReminderAlarm) {
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code and matching intent.
        val pendingIntent = buildAlarmPendingIntent(
            context = context,
            alarm = alarm,
            flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Before Android 12 no permission check is needed for exact alarms; from Android 12 on,
        // canScheduleExactAlarms decides.
        val canUseExact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()

        when {
            // The allow-while-idle variant lets the alarm fire during Doze.
            canUseExact && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.scheduledAt, pendingIntent)
            }

            canUseExact -> {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm.scheduledAt, pendingIntent)
            }

            else -> {
                // Reached only on Android 12 or later without exact-alarm permission, so this call
                // is available there; the system may defer delivery.
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.scheduledAt, pendingIntent)
            }
        }
    }

    private fun buildAlarmPendingIntent(context: Context, alarm: MedicationReminderAlarm, flags: Int): PendingIntent {
        // PendingIntent matching ignores extras, so buildCancelPendingIntent can find this intent
        // with only the same component, action and request code.
        val intent = Intent(context, MedicationReminderAlarmReceiver::class.java).apply {
            action = MedicationReminderAlarmReceiver.ACTION_MEDICATION_REMINDER
            putExtra("extra_medication_id", alarm.medicationId)
            putExtra("extra_plan_id", alarm.planId)
            putExtra("extra_dose_id", alarm.doseId)
            putExtra("extra_scheduled_at", alarm.scheduledAt)
            putExtra("extra_medication_name", alarm.medicationName)
            putExtra("extra_detail", alarm.detail)
            putExtra("extra_note", alarm.note)
        }

        return PendingIntent.getBroadcast(context, alarm.requestCode, intent, flags)
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, and that code is then
     * skipped.
     */
    private fun buildCancelPendingIntent(context: Context, requestCode: Int): PendingIntent? {
        val intent = Intent(context, MedicationReminderAlarmReceiver::class.java).apply {
            action = MedicationReminderAlarmReceiver.ACTION_MEDICATION_REMINDER
        }

        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun cancelTrackedAlarms(context: Context, alarmManager: AlarmManager, preferencesHelper: PreferencesHelper) {
        getTrackedAlarmRequestCodes(preferencesHelper).forEach { requestCode ->
            buildCancelPendingIntent(context, requestCode)?.let { pendingIntent ->
                alarmManager.cancel(pendingIntent)
                // Also cancels the PendingIntent itself, so a later FLAG_NO_CREATE lookup no
                // longer finds it.
                pendingIntent.cancel()
            }
        }

        // The key is cleared even when no PendingIntent was found for some codes.
        preferencesHelper.remove(SCHEDULED_ALARMS_PREF_KEY)
    }

    private fun scheduleMaintenanceAlarm(context: Context, alarmManager: AlarmManager) {
        // Targets the boot receiver with the sync action it exposes. The alarm is inexact, so the
        // refresh may run somewhat after 03:05.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            MAINTENANCE_REQUEST_CODE,
            Intent(context, MedicationReminderBootReceiver::class.java).apply {
                action = MedicationReminderBootReceiver.syncMedicationRemindersAction(context)
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, getNextMaintenanceTriggerMillis(), pendingIntent)
    }

    /**
     * Picks the next 03:05 strictly after now: at 02:00 that is today, and at 03:05 or later it is
     * tomorrow.
     */
    private fun getNextMaintenanceTriggerMillis(): Long {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, MAINTENANCE_HOUR)
            set(Calendar.MINUTE, MAINTENANCE_MINUTE)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return calendar.timeInMillis
    }

    // ---------------------
    // Helpers
    // ---------------------

    private fun buildDoseDetail(context: Context, medicationSnapshot: MedicationWithDoses, doseEntity: ReminderDoseEntity): String {
        // Joins the non-blank parts with ", ", for example "2 Adet, <meal text>, 500 mg". The
        // count part is never blank, and a blank meal text or dose is dropped.
        return listOf(
            "${doseEntity.count} Adet",
            context.getString(MealTimingKey.toDisplayResId(doseEntity.mealTiming)),
            medicationSnapshot.medication.dose
        ).filter { it.isNotBlank() }
            .joinToString(", ")
    }

    /**
     * Combines the four ids with a multiply-by-31 hash in Long arithmetic, which wraps on
     * overflow. Masking keeps the low 31 bits, so the Int is never negative.
     */
    private fun buildRequestCode(medicationId: Long, planId: Long, doseId: Long, scheduledAt: Long): Int {
        var result = 17L
        result = 31 * result + medicationId
        result = 31 * result + planId
        result = 31 * result + doseId
        result = 31 * result + scheduledAt
        return (result and 0x7FFFFFFF).toInt()
    }

    /**
     * Maps the day to Monday=1 through Sunday=7, the numbering the stored week-day list is
     * compared against.
     */
    private fun getWeekDayNumber(dayStartMillis: Long): Int {
        val dayOfWeek = Calendar.getInstance().apply { timeInMillis = dayStartMillis }.get(Calendar.DAY_OF_WEEK)

        return when (dayOfWeek) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 7
        }
    }

    /**
     * An empty alarm list stores an empty string, and the next read then yields no request codes.
     */
    private fun saveTrackedAlarms(preferencesHelper: PreferencesHelper, alarms: List<MedicationReminderAlarm>) {
        preferencesHelper.saveString(SCHEDULED_ALARMS_PREF_KEY, alarms.joinToString(ENTRY_SEPARATOR) { alarm ->
            "${alarm.medicationId}$ENTRY_PART_SEPARATOR${alarm.requestCode}"
        })
    }

    /**
     * A token without the separator, or with a non-numeric code after it, maps to null and is
     * dropped.
     */
    private fun getTrackedAlarmRequestCodes(preferencesHelper: PreferencesHelper): List<Int> {
        val rawValue = preferencesHelper.getString(SCHEDULED_ALARMS_PREF_KEY)

        // Entries are stored as "medicationId:requestCode"; only the request code is needed here.
        return rawValue.split(ENTRY_SEPARATOR).mapNotNull { token ->
            token.substringAfter(ENTRY_PART_SEPARATOR, "").toIntOrNull()
        }
    }
}
