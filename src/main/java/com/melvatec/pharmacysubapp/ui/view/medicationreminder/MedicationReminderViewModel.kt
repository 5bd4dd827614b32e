package com.melvatec.pharmacysubapp.ui.view.medicationreminder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses
import com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseEntity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MealTimingKey
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderData
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderScheduleState
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationTypeKey
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.PillDoseRow
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.PillScheduleGroup
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class MedicationReminderViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val repository = MedicationReminderRepository(application)

    /**
     * Fixed when the ViewModel is created. isToday and isFutureDay keep this day even after
     * midnight passes.
     */
    private val todayStartMillis: Long = normalizeToDayStart(System.currentTimeMillis())
    private var focusedDayStartMillis: Long = todayStartMillis

    fun loadMedicationData(onLoaded: (MedicationReminderData) -> Unit) {
        // The range is read before launching, so a selectDay call made during the load does not
        // change it.
        val (dayStartMillis, dayEndMillis) = getSelectedDayRangeMillis()

        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getMedicationData(
                dayStart = dayStartMillis,
                dayEnd = dayEndMillis
            )
            withContext(Dispatchers.Main) { onLoaded(data) }
        }
    }

    fun getWeekDays(): List<MedicationReminderDayUiModel> {
        // A 7-day strip with the focused day at index 3. For example, a focused Thursday gives
        // Monday to Sunday.
        return (0..6).map { index ->
            val calendar = Calendar.getInstance().apply {
                timeInMillis = focusedDayStartMillis
                add(Calendar.DAY_OF_MONTH, index - CENTER_DAY_INDEX)
            }
            val dayMillis = calendar.timeInMillis
            MedicationReminderDayUiModel(
                dayStartMillis = dayMillis,
                dayName = getDayLabel(dayMillis),
                dayNumber = Calendar.getInstance()
                    .apply { timeInMillis = dayMillis }
                    .get(Calendar.DAY_OF_MONTH)
                    .toString(),
                isSelected = index == CENTER_DAY_INDEX,
                isToday = dayMillis == todayStartMillis
            )
        }
    }

    fun getSelectedDayStartMillis(): Long = focusedDayStartMillis

    fun selectDay(dayStartMillis: Long) {
        focusedDayStartMillis = normalizeToDayStart(dayStartMillis)
    }

    fun buildMedicationSchedule(data: MedicationReminderData): MedicationReminderScheduleState {
        val selectedWeekDay = getWeekDayNumber(data.dayStartMillis)
        val isFutureDay = isFutureDay(data.dayStartMillis)
        val rows = data.medications
            .filter { item ->
                val plan = data.planByMedicationId[item.medication.id] ?: return@filter true
                shouldShowMedicationForDay(
                    plan = plan,
                    dayStartMillis = data.dayStartMillis,
                    selectedWeekDay = selectedWeekDay,
                    weekDays = data.weekDaysByPlanId[plan.id].orEmpty().map { it.weekDay }
                )
            }
            .flatMap { item ->
                val sortedDoses = item.doses.sortedWith(
                    compareBy<ReminderDoseEntity> { it.hour }
                        .thenBy { it.minute }
                        .thenBy { it.doseIndex }
                )

                if (sortedDoses.isEmpty()) {
                    listOf(buildEmptyDoseRow(data.dayStartMillis, item, isFutureDay))
                } else {
                    sortedDoses.map { dose ->
                        buildDoseRow(data.dayStartMillis, data.eventMap, item, dose, isFutureDay)
                    }
                }

            }

        // Rows with the same label and minute are merged into one group. The groups are then
        // ordered by minutes since midnight.
        val groups = rows
            .groupBy { row -> row.timeLabel to row.sortMinutes }
            .map { (keyPair, groupRows) ->
                PillScheduleGroup(
                    timeLabel = keyPair.first,
                    sortMinutes = keyPair.second,
                    rows = groupRows
                )
            }
            .sortedBy { it.sortMinutes }

        // Notifications count as enabled when at least one medication has them on. An empty list
        // gives false.
        val hasAnyNotification = data.medications.any { it.medication.notificationEnabled }
        val notificationEnabled = when {
            data.medications.isEmpty() -> false
            !hasAnyNotification -> false
            else -> true
        }

        return MedicationReminderScheduleState(
            groups = groups,
            hasAnyMedicationInDb = data.medications.isNotEmpty(),
            hasNotificationEnabledMedication = notificationEnabled
        )
    }

    fun updateDoseStatus(
        medicationId: Long,
        planId: Long,
        doseId: Long,
        scheduledAt: Long,
        status: String,
        onUpdated: () -> Unit
    ) {
        // Ids of zero or below come from placeholder rows, and nothing is stored for them.
        if (doseId <= 0L) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateDoseStatus(
                medicationId = medicationId,
                planId = planId,
                planDoseId = doseId,
                scheduledAt = scheduledAt,
                status = status
            )
            // Reminders for the next seven days are rescheduled after every status write, before
            // the caller is notified on Main.
            MedicationReminderScheduler.syncNextSevenDaysNow(getApplication())
            withContext(Dispatchers.Main) { onUpdated() }
        }
    }

    private fun shouldShowMedicationForDay(
        plan: MedicationPlanEntity,
        dayStartMillis: Long,
        selectedWeekDay: Int,
        weekDays: List<Int>
    ): Boolean {
        // A plan starts on the day of firstDoseAt, or on its createdAt day when that is null. Days
        // before the start, or after endDoseAt's day, are never shown.
        val planStartDay = normalizeToDayStart(plan.firstDoseAt ?: plan.createdAt)
        val selectedDay = normalizeToDayStart(dayStartMillis)
        if (selectedDay < planStartDay) return false

        val planEndDay = plan.endDoseAt?.let { normalizeToDayStart(it) }
        if (planEndDay != null && selectedDay > planEndDay) return false

        // Whole days since the plan's start day, rounded to the nearest day so an hour shift in
        // local time does not change the count. For example, a start on the 1st and a selected
        // 11th give 10.
        val dayDiff = ((selectedDay - planStartDay + MILLIS_IN_DAY / 2) / MILLIS_IN_DAY).toInt()
        return when (plan.frequencyType) {
            "DAILY" -> true
            "SPECIFIC_WEEK_DAYS" -> selectedWeekDay in weekDays
            "EVERY_X_DAYS" -> dayDiff % maxOf(1, plan.everyXDays) == 0
            "EVERY_X_WEEKS" -> dayDiff % (maxOf(1, plan.everyXWeeks) * 7) == 0
            "EVERY_X_MONTHS" ->
                isMonthlyMatch(planStartDay, selectedDay, maxOf(1, plan.everyXMonths))
            "CYCLE" -> {
                // Cycle plans show on the first takeDays days of each period. For example, take 21
                // and skip 7 give a 28-day period: dayDiff 25 gives 25 % 28 = 25, which is not
                // below 21, so the day is hidden.
                val takeDays = maxOf(1, plan.cycleTakeDays ?: 1)
                val skipDays = maxOf(0, plan.cycleSkipDays ?: 0)
                val cycleLength = takeDays + skipDays
                if (cycleLength <= 0) true else (dayDiff % cycleLength) < takeDays
            }
            "AS_NEEDED" -> true
            else -> true
        }
    }

    private fun isMonthlyMatch(startDay: Long, selectedDay: Long, interval: Int): Boolean {
        val startCal = Calendar.getInstance().apply { timeInMillis = startDay }
        val selectedCal = Calendar.getInstance().apply { timeInMillis = selectedDay }
        val monthDiff = (
            (selectedCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)) * 12 +
                (selectedCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH))
            )
        // A monthly match also needs the same day of the month. So a plan starting on the 31st is
        // skipped in months without a 31st.
        if (monthDiff < 0 || monthDiff % interval != 0) return false
        val startDom = startCal.get(Calendar.DAY_OF_MONTH)
        // Both calendars are already at midnight, so only the date fields decide the match.
        return selectedCal.get(Calendar.DAY_OF_MONTH) == startDom
    }

    private fun buildDoseRow(
        dayStartMillis: Long,
        eventMap: Map<Pair<Long, Long>, MedicationDoseEventEntity>,
        item: MedicationWithDoses,
        dose: ReminderDoseEntity,
        isFutureDay: Boolean
    ): PillDoseRow {
        val scheduledAt = mergeDateAndDoseTime(dayStartMillis, dose.hour, dose.minute)
        // An event matches only on this dose id together with the exact scheduledAt built above.
        // With no event, the dose is PENDING.
        val actualStatus = eventMap[dose.id to scheduledAt]?.status ?: "PENDING"
        return PillDoseRow(
            timeLabel = "%02d.%02d".format(dose.hour, dose.minute),
            sortMinutes = (dose.hour * 60) + dose.minute,
            medicationId = item.medication.id,
            planId = dose.planId,
            doseId = dose.id,
            scheduledAt = scheduledAt,
            medicationName = item.medication.name,
            detail = listOf(
                "${dose.count} Adet",
                getApplication<Application>().getString(MealTimingKey.toDisplayResId(dose.mealTiming)),
                item.medication.dose
            ).filter { it.isNotBlank() }.joinToString(", "),
            note = item.medication.note,
            iconRes = mapMedicationIcon(item.medication.type),
            status = actualStatus,
            canRespond = !isFutureDay
        )
    }

    private fun buildEmptyDoseRow(
        dayStartMillis: Long,
        item: MedicationWithDoses,
        isFutureDay: Boolean
    ): PillDoseRow {
        return PillDoseRow(
            timeLabel = "--.--",
            sortMinutes = Int.MAX_VALUE,
            medicationId = item.medication.id,
            planId = null,
            doseId = -1L,
            scheduledAt = dayStartMillis,
            medicationName = item.medication.name,
            detail = listOf(
                MedicationTypeKey.toDisplayName(item.medication.type),
                item.medication.dose
            ).filter { it.isNotBlank() }.joinToString(", "),
            note = item.medication.note,
            iconRes = mapMedicationIcon(item.medication.type),
            status = "PENDING",
            canRespond = !isFutureDay
        )
    }

    private fun isFutureDay(dayStartMillis: Long): Boolean {
        // Only days after today are future. Their rows are disabled.
        return normalizeToDayStart(dayStartMillis) > todayStartMillis
    }

    /**
     * The local day's date with the dose's hour and minute; seconds and milliseconds are zero.
     */
    private fun mergeDateAndDoseTime(dayStartMillis: Long, hour: Int, minute: Int): Long {
        return Calendar.getInstance().apply {
            timeInMillis = dayStartMillis
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    private fun mapMedicationIcon(type: String?): Int {
        return when (MedicationTypeKey.fromStoredKey(type)) {
            "TABLET" -> R.drawable.ic_pill_tablet
            "CAPSULE" -> R.drawable.ic_pill_capsule
            "SYRUP" -> R.drawable.ic_pill_syrup
            "INJECTION" -> R.drawable.ic_pill_injection
            "DROPS" -> R.drawable.ic_pill_drops
            "CREAM" -> R.drawable.ic_pill_cream
            "INHALER" -> R.drawable.ic_pill_inhaler
            "OTHER" -> R.drawable.ic_pill_other
            else -> R.drawable.ic_pill_tablet
        }
    }

    private fun getWeekDayNumber(dayStartMillis: Long): Int {
        val calendar = Calendar.getInstance().apply { timeInMillis = dayStartMillis }
        // Monday is 1 and Sunday is 7. This numbering is what plan weekDay values are compared
        // with.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 7
        }
    }

    private fun getDayLabel(dayStartMillis: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = dayStartMillis }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "Pzt"
            Calendar.TUESDAY -> "Sal"
            Calendar.WEDNESDAY -> "Çar"
            Calendar.THURSDAY -> "Per"
            Calendar.FRIDAY -> "Cum"
            Calendar.SATURDAY -> "Cts"
            else -> "Paz"
        }
    }

    private fun normalizeToDayStart(millis: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    private fun getSelectedDayRangeMillis(): Pair<Long, Long> {
        val dayStart = focusedDayStartMillis
        val dayEnd = Calendar.getInstance().apply {
            timeInMillis = focusedDayStartMillis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis + 1L
        return dayStart to dayEnd
    }

    private companion object {
        const val MILLIS_IN_DAY = 24 * 60 * 60 * 1000L
        const val CENTER_DAY_INDEX = 3
    }
}
