/*
 * Each test seeds a one-medication plan through the repository and sends the boot broadcast. It
 * then picks the dose alarms out of Robolectric's AlarmManager shadow and fires their
 * PendingIntents by hand, idling the main looper so the receivers run. Results are read back from
 * the notification shadow and from medicationDoseEventDao in Room. The database is reset and the
 * notification permission granted before the plan is created.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder

import selsano.view.waitFor
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventEntity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.MealTiming
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseItem
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationPlanDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderAlarmReceiver
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Reminder alarms as the system reaches them: a boot broadcast makes MedicationReminderBootReceiver
 * schedule the next seven days of doses; the alarm reaches MedicationReminderAlarmReceiver, which
 * shows the notification, and its "Taken" action writes the dose status.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationReminderAlarmJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Local midnight offsetDays days from today; for example, dayStart(-1) is yesterday at
     * 00:00:00.000.
     */
    private fun dayStart(offsetDays: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, offsetDays)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Only alarms whose PendingIntent targets MedicationReminderAlarmReceiver count, so any other
     * alarm the app sets is ignored.
     */
    private fun doseAlarms() = shadowOf(alarmManager).scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.component?.className == MedicationReminderAlarmReceiver::class.java.name
    }

    @Test
    fun bootSchedulesTheWeekAndTheAlarmNotifiesWithTakenAndMissed() {
        PharmacyTestSupport.resetDatabase()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A daily 09:30 dose that started yesterday: tomorrow and the six days after are ahead.
        runBlocking {
            MedicationReminderRepository(app).createMedicationWithPlan(
                "Parol", "TABLET", "500 mg",
                MedicationPlanDraft(frequencyType = "DAILY", firstDoseAtMillis = dayStart(-1), timesPerDay = 1),
                null,
                listOf(ReminderDoseItem(index = 0, hour = 9, minute = 30, count = 1, mealTiming = MealTiming.AFTER_MEAL))
            )
        }

        // 09:30 is 570 minutes, or 34,200,000 ms, after each midnight for offsets 0..6. Times
        // already past are dropped, so a run at 08:00 expects seven alarms and a run at 10:00
        // expects six.
        val expected = (0..6).map { dayStart(it) + (9 * 60 + 30) * 60_000L }.filter { it > System.currentTimeMillis() }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // At least as many as expected; the exact list is checked after the wait.
        waitFor { doseAlarms().size >= expected.size }

        val alarms = doseAlarms().sortedBy { it.triggerAtTime }
        // Exact equality: the sorted trigger times must match one to one, with no extra dose
        // alarm.
        assertEquals(expected, alarms.map { it.triggerAtTime })

        // The alarm goes off: its intent reaches the receiver and a reminder with two actions shows.
        alarms.first().operation!!.send()
        // Idling the looper lets the receiver handle the sent broadcast before the notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(notificationManager).allNotifications
        assertEquals(1, posted.size)
        val actions = posted.single().actions
        assertEquals(listOf("Taken", "Missed"), actions.map { it.title.toString() })

        actions.first().actionIntent!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The calendar day of the fired alarm is tomorrow's midnight if the trigger is at or after
        // it, otherwise today's. At 10:00 the first alarm is tomorrow at 09:30, which is start +
        // 120,600,000 ms, so tomorrow is chosen.
        val dayOfAlarm = dayStart(0).let { start -> if (alarms.first().triggerAtTime >= start + 86_400_000L) start + 86_400_000L else start }
        var events: List<MedicationDoseEventEntity> = emptyList()
        // Each poll re-reads the day's events into events, so the assertions below see the last
        // read.
        waitFor {
            events = runBlocking {
                DatabaseBuilder.getInstance(app).medicationDoseEventDao().getEventsForDay(dayOfAlarm, dayOfAlarm + 86_400_000L)
            }
            events.isNotEmpty()
        }
        assertEquals(listOf(MedicationDoseEventEntity.STATUS_TAKEN), events.map { it.status })
        assertTrue(events.single().respondedAt != null)
    }

    /** The reminder's "Missed" action stores the dose as missed. */
    @Test
    fun missedActionStoresTheDoseAsMissed() {
        PharmacyTestSupport.resetDatabase()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking {
            MedicationReminderRepository(app).createMedicationWithPlan(
                "Parol", "TABLET", "500 mg",
                MedicationPlanDraft(frequencyType = "DAILY", firstDoseAtMillis = dayStart(-1), timesPerDay = 1),
                null, listOf(ReminderDoseItem(index = 0, hour = 9, minute = 30, count = 1, mealTiming = MealTiming.AFTER_MEAL))
            )
        }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitFor { doseAlarms().isNotEmpty() }
        // The earliest alarm, whichever day it falls on.
        doseAlarms().minBy { it.triggerAtTime }.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The action is found by its title, so the test does not depend on where Missed sits among
        // the actions.
        posted.actions.single { it.title.toString() == "Missed" }.actionIntent!!.send()
        val dao = DatabaseBuilder.getInstance(app).medicationDoseEventDao()
        var events: List<MedicationDoseEventEntity> = emptyList()
        // The window from yesterday to nine days ahead covers every scheduled dose. Dropping
        // pending events leaves only answered ones, so the wait ends once Missed is written.
        waitFor { events = runBlocking { dao.getEventsForDay(dayStart(-1), dayStart(9)) }.filter { it.status != MedicationDoseEventEntity.STATUS_PENDING }; events.isNotEmpty() }
        assertEquals(listOf(MedicationDoseEventEntity.STATUS_MISSED), events.map { it.status })
    }
}
