/*
 * Draws a compact home-screen widget with the next prayer's name, the countdown, the target time
 * and an icon for the current prayer period. Its refresh flow matches SmallDetailNamazWidget. When
 * NamazWidgetHelper has data it redraws all instances and re-arms the minute alarm; otherwise it
 * starts a fetch that broadcasts updates back here. Subclasses can override widgetClasses and
 * layoutId.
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
import com.lorlemex.norlavik.namazmodule.model.PrayerTime
import com.lorlemex.norlavik.namazmodule.view.base.getLanguage
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity
import java.util.Locale

open class SmallNamazWidget : AppWidgetProvider() {
    /**
     * Only the first entry is used to look up placed instances and to schedule alarms; a fetch
     * receives the whole list.
     */
    open val widgetClasses: List<Class<*>> = listOf(SmallNamazWidget::class.java)
    open val layoutId = R.layout.small_namaz_widget

    private fun updateUI(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val prefs = context.getSharedPreferences("kible_file", Context.MODE_PRIVATE)

        AppUtils.prefs = prefs

        val locale = Locale(getLanguage())
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        val localizedContext = context.createConfigurationContext(config)

        val views = RemoteViews(context.packageName, layoutId)

        // This call must come before the selected lookup below, because it refreshes the selected
        // flags on the shared list.
        val (currentPrayer, remainingTime, currentTime) = NamazWidgetHelper.getRemainingTimeData(localizedContext)

        val pm = context.packageManager
        val ai = pm.getApplicationInfo(context.packageName, 0)

        views.setImageViewResource(R.id.app_icon, ai.icon)

        val intent = Intent(context, WelcomeActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        views.setOnClickPendingIntent(R.id.root_layout, pendingIntent)

        views.setTextViewText(R.id.txt_current_prayer, currentPrayer)
        views.setTextViewText(R.id.txt_remaining_time, remainingTime)
        views.setTextViewText(R.id.txt_current_time, currentTime)

        // Before the day's first time has passed no entry is selected, so the imsak icon is shown;
        // the same icon is shown when the helper has no data.
        var selectedPrayerTime: PrayerTime? = null

        if (NamazWidgetHelper.isInitialized()) {
            selectedPrayerTime = NamazWidgetHelper.prayerTimes.firstOrNull { it.selected }
        }

        if(selectedPrayerTime!=null) {
            views.setImageViewResource(R.id.imgVw_progress, selectedPrayerTime.iconResId)
        } else {
            views.setImageViewResource(R.id.imgVw_progress, R.drawable.ic_imsak_widget)
        }

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == NamazWidgetHelper.ACTION_AUTO_UPDATE || intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClasses[0]))

            // The alarm is re-armed only when data exists; otherwise the helper arms it after a
            // successful fetch.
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

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (NamazWidgetHelper.isInitialized()) {
            for (appWidgetId in appWidgetIds) {
                updateUI(context, appWidgetManager, appWidgetId)
            }
        } else {
            // Unlike onReceive, this path redraws without arming the alarm.
            NamazWidgetHelper.fetchDataAndRefreshAll(context, widgetClasses)
        }
    }
}
