/*
 * Keeps one shared list of today's six prayer times for the home-screen widgets and drives their
 * refresh cycle. fetchDataAndRefreshAll loads the selected city's daily times asynchronously and
 * fills prayerTimes. It then asks every placed instance of each given widget class to redraw and
 * arms a one-minute alarm for that class. Callers check isInitialized before calling
 * getRemainingTimeData, because prayerTimes is lateinit and reading it before the first successful
 * fetch throws. getRemainingTimeData both computes the countdown and rewrites the selected flags,
 * so widgets must call it before reading those flags.
 */
package com.lorlemex.norlavik.namazmodule

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.lorlemex.norlavik.namazmodule.model.BaseResponseModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTime
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import com.lorlemex.norlavik.namazmodule.networkModule.ApiRepository
import com.lorlemex.norlavik.namazmodule.view.base.getSelectedCity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Objects

object NamazWidgetHelper {
    /**
     * Action of the alarm broadcasts sent by scheduleNextUpdate; the widget providers handle it
     * the same way as a normal widget update.
     */
    const val ACTION_AUTO_UPDATE = "ACTION_AUTO_UPDATE"

    /**
     * Hilt entry point used to pull ApiRepository out of the singleton component, because this
     * object is not created by injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApiRepositoryEntryPoint {
        fun getApiRepository(): ApiRepository
    }

    var targetPrayerTimeStr: String = ""

    /**
     * Six entries in the fixed order built in fetchDataAndRefreshAll. Other code reaches them by
     * index 0 to 5 and reads the selected flag that getRemainingTimeData sets.
     */
    lateinit var prayerTimes: List<PrayerTime>

    /**
     * Does nothing when no city is selected. Otherwise it requests the city's times for today's
     * date and returns at once, and all further work happens in the callback. On a failure, a
     * non-successful response, a null body or an empty list, prayerTimes keeps its previous value
     * and no widget is refreshed or rescheduled.
     */
    fun fetchDataAndRefreshAll(context: Context, widgetClasses: List<Class<out Any>>) {
        val city = getSelectedCity()

        city?.let {
            val appContext = context.applicationContext

            val apiRepository =
                EntryPointAccessors.fromApplication(appContext, ApiRepositoryEntryPoint::class.java).getApiRepository()

            apiRepository.getPrayerTimesDailyCall(city.id, LocalDate.now().toString())
                .enqueue(object : Callback<BaseResponseModel<List<PrayerTimeModel>>> {
                    override fun onFailure(
                        call: Call<BaseResponseModel<List<PrayerTimeModel>>>,
                        t: Throwable
                    ) {
                        // The error is only logged and no alarm is set, so a widget tries again
                        // only on its next update broadcast.
                        Log.e("NamazWidgetHelper", "Hata: ${t.message}")
                    }

                    override fun onResponse(
                        call: Call<BaseResponseModel<List<PrayerTimeModel>>>,
                        response: Response<BaseResponseModel<List<PrayerTimeModel>>>
                    ) {
                        if (response.isSuccessful) {
                            val data = response.body()?.data ?: return

                            if (data.isNotEmpty()) {
                                val today = LocalDate.now()

                                // Only the first day in the response is used.
                                val pt = data[0]

                                // Each entry pairs a localized name with today's date plus the
                                // parsed time string, so "05:12" becomes today at 05:12. A string
                                // not in that form makes LocalTime.parse throw inside the
                                // callback. Every entry keeps the date of this fetch until a later
                                // successful fetch replaces the list.
                                prayerTimes = listOf(
                                    PrayerTime(
                                        Objects.requireNonNull(context.getString(R.string.imsak_time)),
                                        Objects.requireNonNull(
                                            LocalDateTime.of(
                                                today,
                                                LocalTime.parse(pt.getTime(TimeTypeEnum.FAJR))
                                            )
                                        ),
                                        R.drawable.ic_imsak_widget
                                    ),
                                    PrayerTime(
                                        Objects.requireNonNull(context.getString(R.string.gunes_time)),
                                        Objects.requireNonNull(
                                            LocalDateTime.of(
                                                today,
                                                LocalTime.parse(pt.getTime(TimeTypeEnum.SUNRISE))
                                            )
                                        ),
                                        R.drawable.ic_gunes_widget
                                    ),
                                    PrayerTime(
                                        Objects.requireNonNull(context.getString(R.string.ogle_time)),
                                        Objects.requireNonNull(
                                            LocalDateTime.of(
                                                today,
                                                LocalTime.parse(pt.getTime(TimeTypeEnum.DHUHR))
                                            )
                                        ),
                                        R.drawable.ic_ogle_widget
                                    ),
                                    PrayerTime(
                                        Objects.requireNonNull(context.getString(R.string.ikindi_time)),
                                        Objects.requireNonNull(
                                            LocalDateTime.of(
                                                today,
                                                LocalTime.parse(pt.getTime(TimeTypeEnum.ASR))
                                            )
                                        ),
                                        R.drawable.ic_ikindi_widget
                                    ),
                                    PrayerTime(
                                        Objects.requireNonNull(context.getString(R.string.aksam_time)),
                                        Objects.requireNonNull(
                                            LocalDateTime.of(
                                                today,
                                                LocalTime.parse(pt.getTime(TimeTypeEnum.MAGHRIB))
                                            )
                                        ),
                                        R.drawable.ic_aksam_widget
                                    ),
                                    PrayerTime(
                                        Objects.requireNonNull(context.getString(R.string.yatsi_time)),
                                        Objects.requireNonNull(
                                            LocalDateTime.of(
                                                today,
                                                LocalTime.parse(pt.getTime(TimeTypeEnum.ISHA))
                                            )
                                        ),
                                        R.drawable.ic_yatsi_widget
                                    )
                                )

                                // The list is assigned before this loop, so the update broadcasts
                                // find isInitialized true and redraw instead of fetching again.
                                // scheduleNextUpdate then starts the per-minute cycle for each
                                // class.
                                widgetClasses.forEach { widgetClass ->
                                    updateAllInstancesOfWidget(context, widgetClass)
                                    scheduleNextUpdate(context, widgetClass)
                                }
                            }
                        }
                    }
                })
        }
    }



    /**
     * Checks the lateinit backing field, which lets callers avoid the exception thrown by reading
     * prayerTimes too early.
     */
    fun isInitialized() = ::prayerTimes.isInitialized

    /**
     * Returns the next prayer's label, the time left as hh:mm and the target clock time as HH:mm,
     * and as a side effect marks at most one entry as selected. prayerTimes must hold at least six
     * entries. For example, with times 05:00, 06:30, 13:00, 16:30, 19:00 and 20:30, at 14:30 it
     * returns the fourth label, "02:00" and "16:30", and marks the 13:00 entry as selected.
     */
    fun getRemainingTimeData(context: Context): Triple<String, String, String> {
        val now = LocalDateTime.now()

        // Labels come from the passed context, so they follow its locale. The first label uses its
        // own string, and the other five add the shared time suffix.
        val prayerList = listOf(
            Pair(context.getString(R.string.imsak_vakti), prayerTimes[0].time),
            Pair(context.getString(R.string.gunes_time) + " " + context.getString(R.string.time), prayerTimes[1].time),
            Pair(context.getString(R.string.ogle_time) + " " + context.getString(R.string.time), prayerTimes[2].time),
            Pair(context.getString(R.string.ikindi_time) + " " + context.getString(R.string.time), prayerTimes[3].time),
            Pair(context.getString(R.string.aksam_time) + " " + context.getString(R.string.time), prayerTimes[4].time),
            Pair(context.getString(R.string.yatsi_time) + " " + context.getString(R.string.time), prayerTimes[5].time)
        )

        val targetPrayer = prayerList.firstOrNull { now.isBefore(it.second) }

        val targetName: String
        var targetTime: LocalDateTime? = null

        // After the last prayer of the day the countdown targets tomorrow's imsak
        if (targetPrayer == null) {
            targetName = context.getString(R.string.imsak_vakti)
            // Example: at 21:10 with imsak at 05:00, the target becomes 05:00 on the next day, 7 h
            // 50 min away.
            targetTime = prayerList[0].second.plusDays(1)
        } else {
            targetName = targetPrayer.first
            targetTime = targetPrayer.second
        }

        // Flags are cleared first, so across repeated calls only the latest passed prayer stays
        // selected.
        prayerTimes.forEach { it.selected=false }

        // The most recent prayer time that has already passed is marked as selected
        val currentPrayerTime = prayerTimes.reversed().firstOrNull { now.isAfter(it.time) }

        // Before the day's first time nothing has passed, so no entry is selected.
        currentPrayerTime?.selected=true

        val duration = Duration.between(now, targetTime)
        // Whole hours come first and the leftover minutes second, with seconds dropped, so 150 min
        // 40 s gives "02:30".
        val remainTime = String.format("%02d:%02d", duration.toHours(), duration.toMinutes() % 60)
        val targetTimeStr = targetTime?.format(DateTimeFormatter.ofPattern("HH:mm")).toString()

        return Triple(targetName, remainTime, targetTimeStr)
    }

    /**
     * Arms a single exact alarm that sends ACTION_AUTO_UPDATE to class c. The request code is c's
     * hashCode, so each class gets its own PendingIntent. A repeated call for the same class
     * replaces that class's pending alarm instead of adding another. The providers re-arm the
     * alarm on each broadcast they handle, which keeps the cycle going.
     */
    fun scheduleNextUpdate(context: Context, c: Class<out Any>) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, c).apply {
            action = ACTION_AUTO_UPDATE
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            c.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Fire at the start of the next minute
        val calendar = Calendar.getInstance().apply {
            // Example: at 14:30:45.300, adding a minute and zeroing the seconds and milliseconds
            // gives 14:31:00.000.
            add(Calendar.MINUTE, 1)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
    }

    /**
     * Sends one ACTION_APPWIDGET_UPDATE broadcast per placed instance of c, each carrying only
     * that instance's id, and sends nothing when no instance is placed. The provider's onReceive
     * does the actual redrawing.
     */
    fun updateAllInstancesOfWidget(context: Context, c: Class<out Any>) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, c))

        for (id in appWidgetIds) {
            val intent = Intent(context, c).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
            }
            context.sendBroadcast(intent)
        }
    }
}
