/*
 * Runs the app from WelcomeActivity into NamazActivity against standIn's base URL, with a city and
 * per-prayer settings already in preferences. The alarms it sets are then identified in
 * ShadowAlarmManager by the request codes of their PendingIntents. getHashCodeOfPrayerTime
 * computes the expected codes from a date, a prayer type and a minutes offset. The second test
 * feeds a denied notification-permission result back into the home screen, recreates it, and
 * checks that the request is made again.
 */
package com.lorlemex.norlavik.namazmodule

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import a.AppUtils
import com.lorlemex.norlavik.namazmodule.model.NotificationTypeEnum
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeNotificationModel
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.base.PraySoundService
import com.lorlemex.norlavik.namazmodule.view.base.getHashCodeOfPrayerTime
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Prayer alarms as the app sets them at its start (NamazActivity loads the month's times and applies the
 * user's per-prayer settings), and the adhan when one goes off (NotificationReceiver, PraySoundService).
 */
@RunWith(RobolectricTestRunner::class)
class PrayerNotificationJobTest : NamazApiTest() {
    @Test
    fun startSetsTheAlarmsOfTheSettingsAndTheAksamAlarmPlaysItsAdhan() {
        val app = RuntimeEnvironment.getApplication()
        // The notification permission and exact-alarm scheduling are both allowed before the
        // activities start, as the alarm path runs during their setup.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The base URL is a static field, so each test that reaches the network sets it first.
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        NamazTestSupport.usePrefs()
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val everyDay = ArrayList(DayOfWeek.values().toList())
        // Maghrib is set to PRAY_SOUND with a 15-minute early reminder on every weekday, and Isha
        // is CLOSED; these are stored under the key the home screen reads.
        AppUtils.setObjectPref(
            arrayListOf(
                PrayerTimeNotificationModel(TimeTypeEnum.MAGHRIB, NotificationTypeEnum.PRAY_SOUND, everyDay, 15),
                PrayerTimeNotificationModel(TimeTypeEnum.ISHA, NotificationTypeEnum.CLOSED, everyDay, 0)
            ), "pray_time_notification_list"
        )
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With a city saved, WelcomeActivity starts its next activity without input; waitFor polls
        // until that start is recorded.
        assertTrue(NamazTestSupport.waitFor { shadowOf(welcome).peekNextStartedActivity() != null })
        Robolectric.buildActivity(NamazActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()

        val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val tomorrow = LocalDate.now().plusDays(1)
        // Offset 0 is the alarm at the prayer time itself; offset 15 gives the early reminder's
        // code for the same day.
        val onTime = getHashCodeOfPrayerTime(tomorrow, TimeTypeEnum.MAGHRIB, 0)
        val early = getHashCodeOfPrayerTime(tomorrow, TimeTypeEnum.MAGHRIB, 15)
        // Reads the alarms currently scheduled on every call, so it can be polled.
        fun codes() = alarmManager.scheduledAlarms.map { shadowOf(it.operation).requestCode }.toSet()
        assertTrue(NamazTestSupport.waitFor { codes().containsAll(setOf(onTime, early)) })
        // A CLOSED prayer gets no on-time alarm.
        assertTrue(getHashCodeOfPrayerTime(tomorrow, TimeTypeEnum.ISHA, 0) !in codes())

        // Fires the on-time Maghrib alarm, and idling the main looper lets the broadcast it sends
        // be handled.
        alarmManager.scheduledAlarms.first { shadowOf(it.operation).requestCode == onTime }.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        // The notification text carries the selected city's name.
        assertTrue(shadowOf(posted[0]).contentText.toString().contains("Fatih"))
        // Drains started services until PraySoundService appears; if the queue runs out first,
        // first throws and the test fails.
        val sound: Intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == PraySoundService::class.java.name }
        assertEquals(R.raw.aksam, sound.getIntExtra("soundResource", 0))
    }

    /**
     * Notifications denied once at the home's prompt (the system may still ask): the home recreated (turned) asks
     * again, with no settings dialog.
     */
    @Test
    fun recreatedHomeAsksAgainForTheNotificationPermission() {
        // The same start path, but the notification permission is not granted, so the home screen
        // requests it.
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        NamazTestSupport.usePrefs()
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(NamazTestSupport.waitFor { shadowOf(welcome).peekNextStartedActivity() != null })
        val home = Robolectric.buildActivity(NamazActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        // Reads through home.get() on each call, so it can be asked again after the recreate.
        fun asked() = shadowOf(home.get()).lastRequestedPermission?.requestedPermissions?.toList()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked())
        // A rationale flag of true makes the denial below a plain one rather than a permanent
        // "don't ask again".
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // Answers the pending permission request with a denial, using the extras through which the
        // platform's permission request activity returns its names and results.
        shadowOf(home.get()).receiveResult(shadowOf(home.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))

        home.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked())
        // Passes both when no dialog was ever built and when one exists but is not showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing != true)
    }
}
