/*
 * Draws a home-screen widget showing the next prayer's name and countdown plus all six prayer
 * times, with the latest passed time highlighted. Its data comes from NamazWidgetHelper. When the
 * shared list is missing it starts a fetch, which later broadcasts updates back to this class.
 * When the list is present it redraws every instance and re-arms the one-minute alarm. Subclasses
 * can override widgetClasses and layoutId to reuse this flow with another layout.
 */
package com.lorlemex.norlavik.namazmodule

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.widget.RemoteViews
import a.AppUtils
import com.lorlemex.norlavik.namazmodule.view.base.getLanguage
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity
import java.time.format.DateTimeFormatter
import java.util.Locale

open class SmallDetailNamazWidget : AppWidgetProvider() {
    /**
     * Only the first entry is used to find placed instances and to schedule alarms; a fetch
     * receives the whole list.
     */
    open val widgetClasses: List<Class<*>> = listOf(SmallDetailNamazWidget::class.java)
    open val layoutId = R.layout.small_detail_widget
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Sets each time text and colors its time and name views. A null time shows "--:--". When the
     * helper has no data, or an index is past the list's end, those views are left unset.
     */
    private fun updatePrayerTimesUI(context: Context, views: RemoteViews) {
        val times = listOf(
            Triple(R.id.txt_imsak_time, R.id.txt_imsak_name, 0),
            Triple(R.id.txt_gunes_time, R.id.txt_gunes_name, 1),
            Triple(R.id.txt_ogle_time, R.id.txt_ogle_name, 2),
            Triple(R.id.txt_ikindi_time, R.id.txt_ikindi_name, 3),
            Triple(R.id.txt_aksam_time, R.id.txt_aksam_name, 4),
            Triple(R.id.txt_yatsi_time, R.id.txt_yatsi_name, 5)
        )

        val selectedColor = context.getColor(R.color.selected_prayer_time)
        val defaultColor = context.getColor(R.color.white)
        if (NamazWidgetHelper.isInitialized()) {
            times.forEach { (timeView, nameView, index) ->
                if (index < NamazWidgetHelper.prayerTimes.size) {
                    val data = NamazWidgetHelper.prayerTimes[index]

                    val timeStr = data.time?.format(timeFormatter) ?: "--:--"

                    views.setTextViewText(timeView, timeStr)

                    val color = if (data.selected) selectedColor else defaultColor

                    views.setTextColor(timeView, color)
                    views.setTextColor(nameView, color)
                }
            }
        }
    }

    /**
     * Builds a fresh RemoteViews for one instance and pushes it to the widget. Callers must first
     * check NamazWidgetHelper.isInitialized, because getRemainingTimeData reads the list directly.
     */
    private fun updateUI(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val prefs = context.getSharedPreferences("kible_file", Context.MODE_PRIVATE)

        AppUtils.prefs = prefs

        // Locale.setDefault changes the default for the whole process, while the configured
        // context is what localizes the labels below.
        val locale = Locale(getLanguage())
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        val localizedContext = context.createConfigurationContext(config)

        val views = RemoteViews(context.packageName, layoutId)

        // This call must come before updatePrayerTimesUI, because it resets the selected flags
        // that decide the highlight color. Its third value, the target clock time, is not shown in
        // this layout.
        val (currentPrayer, remainingTime) = NamazWidgetHelper.getRemainingTimeData(localizedContext)

        val pm = context.packageManager
        val ai = pm.getApplicationInfo(context.packageName, 0)

        views.setImageViewResource(R.id.app_icon, ai.icon)

        val intent = Intent(context, WelcomeActivity::class.java)
        // Tapping anywhere on the widget opens WelcomeActivity.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        views.setOnClickPendingIntent(R.id.root_layout, pendingIntent)

        views.setTextViewText(R.id.txt_current_prayer, currentPrayer)
        views.setTextViewText(R.id.txt_remaining_time, remainingTime)

        views.setTextViewText(R.id.txt_imsak_name, localizedContext.getString(R.string.imsak_time))
        views.setTextViewText(R.id.txt_gunes_name, localizedContext.getString(R.string.gunes_time))
        views.setTextViewText(R.id.txt_ogle_name, localizedContext.getString(R.string.ogle_time))
        views.setTextViewText(R.id.txt_ikindi_name, localizedContext.getString(R.string.ikindi_time))
        views.setTextViewText(R.id.txt_aksam_name, localizedContext.getString(R.string.aksam_time))
        views.setTextViewText(R.id.txt_yatsi_name, localizedContext.getString(R.string.yatsi_time))

        updatePrayerTimesUI(context,views)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // AppWidgetProvider.onReceive already routes an ACTION_APPWIDGET_UPDATE that carries ids
        // to onUpdate, so such a broadcast runs both that path and the branch below.
        super.onReceive(context, intent)

        if (intent.action == NamazWidgetHelper.ACTION_AUTO_UPDATE || intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClasses[0]))

            // The alarm is re-armed only on this branch; after a fetch, the helper arms it itself
            // on success.
            if (NamazWidgetHelper.isInitialized()) {
                for (appWidgetId in appWidgetIds) {
                    updateUI(context, appWidgetManager, appWidgetId)
                }

                NamazWidgetHelper.scheduleNextUpdate(context, widgetClasses[0])
            } else {
                NamazWidgetHelper.fetchDataAndRefreshAll(context, widgetClasses)
            }
        }
    }

    /**
     * Unlike onReceive, this path redraws without arming the alarm.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (NamazWidgetHelper.isInitialized()) {
            for (appWidgetId in appWidgetIds) {
                updateUI(context, appWidgetManager, appWidgetId)
            }
        } else {
            NamazWidgetHelper.fetchDataAndRefreshAll(context, widgetClasses)
        }
    }
}
