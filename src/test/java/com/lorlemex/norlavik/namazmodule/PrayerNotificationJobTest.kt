package com.lorlemex.norlavik.namazmodule

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import a.AppUtils
import com.google.gson.Gson
import com.lorlemex.norlavik.namazmodule.model.NotificationTypeEnum
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeNotificationModel
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import com.lorlemex.norlavik.namazmodule.view.base.NotificationReceiver
import com.lorlemex.norlavik.namazmodule.view.base.PraySoundService
import com.lorlemex.norlavik.namazmodule.view.base.createNotificationChannel
import com.lorlemex.norlavik.namazmodule.view.base.getHashCodeOfPrayerTime
import com.lorlemex.norlavik.namazmodule.view.base.prayerTimeNotification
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

/** Prayer alarms from the user's per-prayer settings, and the adhan when one goes off. */
@RunWith(RobolectricTestRunner::class)
class PrayerNotificationJobTest {

    @Test
    fun alarmsFollowTheSettingsAndTheAksamAlarmPlaysItsAdhan() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        NamazTestSupport.usePrefs()
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val everyDay = ArrayList(DayOfWeek.values().toList())
        AppUtils.setObjectPref(
            arrayListOf(
                PrayerTimeNotificationModel(TimeTypeEnum.MAGHRIB, NotificationTypeEnum.PRAY_SOUND, everyDay, 15),
                PrayerTimeNotificationModel(TimeTypeEnum.ISHA, NotificationTypeEnum.CLOSED, everyDay, 0)
            ), "pray_time_notification_list"
        )
        val tomorrow = LocalDate.now().plusDays(1)
        val day = PrayerTimeModel(1, 9541, "05:50", "07:20", "12:30", "15:10", "17:40", "19:05", "", "", "", "", "", tomorrow.toString(), "")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        createNotificationChannel(app, "Vakit", "Vakit", "Vakit")

        activity.prayerTimeNotification(listOf(day))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        val onTime = getHashCodeOfPrayerTime(tomorrow, TimeTypeEnum.MAGHRIB, 0)
        val early = getHashCodeOfPrayerTime(tomorrow, TimeTypeEnum.MAGHRIB, 15)
        assertEquals(setOf(onTime, early), alarms.map { shadowOf(it.operation).requestCode }.toSet())

        val fired = shadowOf(alarms.first { shadowOf(it.operation).requestCode == onTime }.operation).savedIntent
        NotificationReceiver().onReceive(app, fired)

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertTrue(shadowOf(posted[0]).contentText.toString().contains("Fatih"))
        val sound = shadowOf(app).nextStartedService
        assertEquals(PraySoundService::class.java.name, sound.component!!.className)
        assertEquals(R.raw.aksam, sound.getIntExtra("soundResource", 0))
    }
}
