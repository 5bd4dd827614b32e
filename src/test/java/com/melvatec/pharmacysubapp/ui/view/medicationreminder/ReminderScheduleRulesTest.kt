/*
 * Each test resets the database and adds medications through MedicationReminderRepository, each
 * with one 12:00 dose. It then calls MedicationReminderScheduler.syncNextSevenDaysNow directly
 * instead of sending a boot broadcast. scheduledDays reads the alarms back from the AlarmManager
 * shadow and turns each alarm's scheduled-time and medication-name extras into a day offset per
 * name, so the tests compare plain maps of days.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder

import android.app.AlarmManager
import android.content.Context
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.MealTiming
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseItem
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationPlanDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderAlarmReceiver
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Which of the next seven days get a reminder under each frequency of the add wizard, and that a
 * dose already answered or a plan "as needed" gets none.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderScheduleRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository by lazy { MedicationReminderRepository(app) }

    private fun dayStart(offsetDays: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, offsetDays)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun add(name: String, plan: MedicationPlanDraft) = runBlocking {
        repository.createMedicationWithPlan(
            name, "TABLET", "1", plan, null,
            listOf(ReminderDoseItem(index = 0, hour = 12, minute = 0, count = 1, mealTiming = MealTiming.ANY_TIME))
        )
    }

    /** Day offsets from today (1..6: today's noon may already be past) that hold an alarm, by medication name. */
    private fun scheduledDays(): Map<String, List<Int>> {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The offset is (EXTRA_SCHEDULED_AT minus today's midnight) / 86,400,000, truncated:
        // tomorrow noon is 129,600,000 ms ahead, giving 1. A missing extra reads as 0 and gives a
        // large negative offset, which the >= 1 filter drops.
        return shadowOf(alarmManager).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }
            .filter { it.component?.className == MedicationReminderAlarmReceiver::class.java.name }
            .map { intent ->
                val day = ((intent.getLongExtra(MedicationReminderAlarmReceiver.EXTRA_SCHEDULED_AT, 0) - dayStart(0)) / 86_400_000L).toInt()
                intent.getStringExtra(MedicationReminderAlarmReceiver.EXTRA_MEDICATION_NAME)!! to day
            }
            .filter { it.second >= 1 }
            .groupBy({ it.first }, { it.second })
            .mapValues { (_, days) -> days.sorted() }
    }

    @Test
    fun eachFrequencyRemindsOnItsOwnDays() {
        PharmacyTestSupport.resetDatabase()
        val tomorrowWeekDay = Calendar.getInstance().apply { timeInMillis = dayStart(1) }.get(Calendar.DAY_OF_WEEK)
        // Calendar counts Sunday as 1 through Saturday as 7; this maps to Monday 1 through Sunday
        // 7. For example, Tuesday (3) becomes 2 and Sunday (1) becomes 7.
        val weekDayNumber = if (tomorrowWeekDay == Calendar.SUNDAY) 7 else tomorrowWeekDay - 1

        // Starting yesterday, every second day gives days -1, 1, 3 and 5, so 1, 3 and 5 are in
        // range.
        add("every2", MedicationPlanDraft(frequencyType = "EVERY_X_DAYS", firstDoseAtMillis = dayStart(-1), everyXDays = 2))
        // Only tomorrow's weekday matches; its next match is day 8, outside the seven days.
        add("weekday", MedicationPlanDraft(frequencyType = "SPECIFIC_WEEK_DAYS", firstDoseAtMillis = dayStart(0), weekDays = arrayListOf(weekDayNumber)))
        // Two days on, one off, from today: days 0 and 1 on, 2 off, 3 and 4 on, 5 off, 6 on.
        add("cycle", MedicationPlanDraft(frequencyType = "CYCLE", firstDoseAtMillis = dayStart(0), cycleTakeDays = 2, cycleSkipDays = 1))
        // The end is set to day 2's midnight, yet day 2 is expected, so the end day itself still
        // gets its noon dose.
        add("until2", MedicationPlanDraft(frequencyType = "DAILY", firstDoseAtMillis = dayStart(0), endDoseAtMillis = dayStart(2)))
        add("later", MedicationPlanDraft(frequencyType = "DAILY", firstDoseAtMillis = dayStart(4)))
        // Map equality means asNeeded must have no entry in scheduledDays at all.
        add("asNeeded", MedicationPlanDraft(frequencyType = "AS_NEEDED", firstDoseAtMillis = dayStart(0), asNeeded = true))

        runBlocking { MedicationReminderScheduler.syncNextSevenDaysNow(app) }

        assertEquals(
            mapOf(
                "every2" to listOf(1, 3, 5),
                "weekday" to listOf(1),
                "cycle" to listOf(1, 3, 4, 6),
                "until2" to listOf(1, 2),
                "later" to listOf(4, 5, 6)
            ),
            scheduledDays()
        )
    }

    @Test
    fun anAnsweredDoseIsNotRemindedAgain() {
        PharmacyTestSupport.resetDatabase()
        add("daily", MedicationPlanDraft(frequencyType = "DAILY", firstDoseAtMillis = dayStart(0)))
        // single() holds because the reset left only this medication, with its one dose.
        val medication = runBlocking { DatabaseBuilder.getInstance(app).medicationDao().getActiveMedicationsWithDoses() }.single()
        val dose = medication.doses.single()
        runBlocking {
            // Day 2's noon dose is answered as MISSED before the sync, so that day is expected to
            // be skipped: 1, 3, 4, 5, 6.
            repository.updateDoseStatus(medication.medication.id, dose.planId!!, dose.id, dayStart(2) + 12 * 3_600_000L, "MISSED")
            MedicationReminderScheduler.syncNextSevenDaysNow(app)
        }
        assertEquals(mapOf("daily" to listOf(1, 3, 4, 5, 6)), scheduledDays())
    }
}
