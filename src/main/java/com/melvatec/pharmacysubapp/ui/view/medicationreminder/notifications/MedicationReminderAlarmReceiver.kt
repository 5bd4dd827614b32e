package com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.ui.view.PermissionActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.MedicationNotificationPermissionHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import com.melvatec.pharmacysubapp.utils.ad.PharmacyAdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Alarm BroadcastReceiver'ı.
 * Android 8+ notification cihaz üzerinde göstermeden önce notification channel oluşturulmalı.
 * Android 13+ için POST_NOTIFICATIONS izni kontrol edilmeli.
 */
class MedicationReminderAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without an action are ignored. Unknown actions fall through the when with no
        // effect.
        val action = intent.action ?: return

        when (action) {
            ACTION_MEDICATION_REMINDER -> {
                // With notifications disabled, the reminder is dropped and no channel is created.
                if (!MedicationNotificationPermissionHelper.areNotificationsEnabled(context)) return
                // On 8+, the channel must exist before notify. Creating it again with the same id
                // is allowed on every alarm.
                createNotificationChannel(context)
                showNotification(context, intent)
            }
            ACTION_MARK_MEDICATION_TAKEN -> handleDoseStatusAction(context, intent, "TAKEN")
            ACTION_MARK_MEDICATION_MISSED -> handleDoseStatusAction(context, intent, "MISSED")
        }
    }

    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val channelName = context.getString(R.string.pill_notification_channel_name)
        val channel = NotificationChannel(
            CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.pill_notification_channel_description)
        }

        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    private fun showNotification(context: Context, intent: Intent) {
        val medicationName = intent.getStringExtra(EXTRA_MEDICATION_NAME).orEmpty()
        // A missing time falls back to now. That value also feeds the notification id and the deep
        // link.
        val scheduledAt = intent.getLongExtra(EXTRA_SCHEDULED_AT, System.currentTimeMillis())
        // Dose id plus scheduled time, truncated to Int and masked to be non-negative. For
        // example, dose 5 at 1000 gives id 1005. The status handler cancels only ids that are zero
        // or above, so the mask must stay.
        val notificationId = (
            intent.getLongExtra(EXTRA_DOSE_ID, 0L) + scheduledAt
        ).toInt().and(Int.MAX_VALUE)
        val body = context.getString(R.string.pill_notification_body, medicationName)
        val largeIcon = buildNotificationLargeIcon(context)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_pill_notifications)
            .setLargeIcon(largeIcon)
            .setContentTitle(context.getString(R.string.pill_notification_title))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(buildContentIntent(context, scheduledAt))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setWhen(scheduledAt)
            .setShowWhen(true)
            .setColor(context.getColor(R.color.pillReminderPrimary))

        // Each action carries notificationId so the handler can dismiss this notification.
        builder.addAction(
            R.drawable.ic_pill_taken,
            context.getString(R.string.pill_status_taken),
            buildDoseStatusActionIntent(context, intent, notificationId, ACTION_MARK_MEDICATION_TAKEN)
        )
        builder.addAction(
            R.drawable.ic_pill_missed,
            context.getString(R.string.pill_status_missed),
            buildDoseStatusActionIntent(context, intent, notificationId, ACTION_MARK_MEDICATION_MISSED)
        )

        val notification = builder.build()

        // Android 13+ için POST_NOTIFICATIONS kontrolü
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) return
        }

        val managerCompat = NotificationManagerCompat.from(context)
        // Uses a null tag; the cancel in the status handler must use the same tag and id to match.
        managerCompat.notify(null, notificationId, notification)
    }

    // Bu fonksiyon, bildirime tıklayınca uygulamayı açmak veya URL'ye yönlendirmek için
    // bir PendingIntent oluşturur.
    private fun buildContentIntent(context: Context, scheduledAt: Long): PendingIntent {
        // `buildPharmacyDeepLinkIntent` fonksiyonunu kullanarak, istek yapan uygulamanın
        // deep link'ini (`<uygulamaAdı>://apps?app=pharmacy&target=medicationReminder`) açacak bir Intent oluşturur.
        val deepLinkIntent = buildPharmacyDeepLinkIntent(context, scheduledAt)
        
        // Eğer deep link Intent'i başarıyla oluşturulduysa bunu, aksi halde uygulamanın
        // ana ekranını açacak bir fallback Intent'i `PendingIntent` olarak sarmalar.
        // Bu, bildirime tıklandığında hedef içeriğin (ör. ilaç hatırlatıcı detayı) açılmasını sağlar.
        return PendingIntent.getActivity(
            context,
            0, 
            deepLinkIntent ?: buildFallbackLaunchIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Deep link'e özel URL'yi oluşturur.
     *
     * @param context Uygulama bağlamı.
     * @param scheduledAt Bildirimi planlarken kullanılan zaman damgası.
     */
    private fun buildPharmacyDeepLinkIntent(context: Context, scheduledAt: Long): Intent? {
        val appName = PharmacyAdConfig.requestAppName.trim()
        // Without a scheme there is no deep link, and the caller falls back to the launch intent.
        if (appName.isEmpty()) return null

        val uri = Uri.Builder()
            // Deep link'in başlangıcı.
            .scheme(appName).authority("apps")
            // Deep link'in devamı
            .appendQueryParameter("app", "pharmacy")
            .appendQueryParameter("target", "medicationReminder")
            .appendQueryParameter("scheduledAt", scheduledAt.toString())
            .build()

        // Deep link'in nasıl açılacağını belirten genel bir "VIEW" niyeti oluşturuyoruz.
        // Bu, "Bu URL'yi açabilecek bir uygulama bul" demenin bir yoludur.
        return Intent(Intent.ACTION_VIEW, uri).apply { 
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }.takeIf { it.resolveActivity(context.packageManager) != null }
    }

    private fun buildFallbackLaunchIntent(context: Context): Intent {
        return (
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(context, PermissionActivity::class.java)
            ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
    }

    private fun buildDoseStatusActionIntent(
        context: Context,
        sourceIntent: Intent,
        notificationId: Int,
        action: String
    ): PendingIntent {
        val doseId = sourceIntent.getLongExtra(EXTRA_DOSE_ID, 0L)
        val scheduledAt = sourceIntent.getLongExtra(EXTRA_SCHEDULED_AT, 0L)
        val requestCode = buildActionRequestCode(action, doseId, scheduledAt)
        // An explicit component routes the Taken and Missed broadcasts back to this receiver.
        val actionIntent = Intent(context, MedicationReminderAlarmReceiver::class.java).apply {
            this.action = action
            // Missing ids travel as -1 and are rejected by the handler.
            putExtra(EXTRA_MEDICATION_ID, sourceIntent.getLongExtra(EXTRA_MEDICATION_ID, -1L))
            putExtra(EXTRA_PLAN_ID, sourceIntent.getLongExtra(EXTRA_PLAN_ID, -1L))
            putExtra(EXTRA_DOSE_ID, doseId)
            putExtra(EXTRA_SCHEDULED_AT, scheduledAt)
            putExtra(EXTRA_NOTIFICATION_ID, notificationId)
        }

        return PendingIntent.getBroadcast(
            context,
            requestCode,
            actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun buildNotificationLargeIcon(context: Context): Bitmap? {
        val drawable = context.getDrawable(R.drawable.e_logo) ?: return null
        // 40 dp in pixels. For example, density 2.625 gives 105 px.
        val sizePx = (40 * context.resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Stretches the drawable to the square bitmap whatever its own size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Mixes the action, dose and time so the Taken and Missed intents get different request codes.
     * Otherwise, with FLAG_UPDATE_CURRENT, one would overwrite the other's extras. Long overflow
     * wraps silently, and the mask keeps the low 31 bits so the code is never negative.
     */
    private fun buildActionRequestCode(action: String, doseId: Long, scheduledAt: Long): Int {
        var hash = 17L
        hash = 31 * hash + action.hashCode()
        hash = 31 * hash + doseId
        hash = 31 * hash + scheduledAt
        return (hash and Int.MAX_VALUE.toLong()).toInt()
    }

    /**
     * Kullanıcının bir ilaç için aldığının veya atladığının takip edilmesi için, GoAsync ile
     * çalışan bir alt fonksiyon.
     *
     * [goAsync] metodu, bir `BroadcastReceiver`'ın çalışmasını arka planda bir iş parçacığında
     * sürdürmesini sağlar. Bu, `onReceive` metodunun normalde çok kısa sürede bitmesi gerektiği
     * kuralını esneterek, daha uzun sürecek bir işlemin (doz durumu güncellemesi)
     * yapılmasına olanak tanır.
     */
    private fun handleDoseStatusAction(context: Context, intent: Intent, status: String) {
        // 1. `goAsync()` çağrısı, yayının `onReceive` dönünce hemen bitmesini engeller ve
        // arka planda bir işlem için zaman kazandırır.
        // Bu çağrı sonucunda bir `PendingResult` nesnesi döner.
        val pendingResult = goAsync()
        // The coroutine outlives this call, so it holds the application context rather than the
        // receiver's.
        val appContext = context.applicationContext

        // 2. Coroutine işlemlerini başlat: Arka planda bir iş parçacığında doz durumu güncellemesi yapacağız.
        // SupervisorJob, coroutine'lerin birbirini etkilemesini engeller.
        // Dispatchers.IO, disk ve ağ işlemleri için optimize edilmiş bir havuz kullanır.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // 3. `finally` bloğu, coroutine hata alsa bile `pendingResult.finish()`'in
            // her zaman çağrılmasını sağlar. Bu, `onReceive` metodunun düzgün bir şekilde sonlandırılması için ZORUNLUDUR.
            try {
                // Alarm başladığında gösterilen bildirimi iptal et
                val medicationId = intent.getLongExtra(EXTRA_MEDICATION_ID, -1L)
                val planId = intent.getLongExtra(EXTRA_PLAN_ID, -1L)
                val doseId = intent.getLongExtra(EXTRA_DOSE_ID, -1L)
                val scheduledAt = intent.getLongExtra(EXTRA_SCHEDULED_AT, -1L)
                val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
                // Cancels before the id check, so the notification is dismissed even when the
                // update is skipped.
                if (notificationId >= 0) {
                    NotificationManagerCompat.from(appContext).cancel(null, notificationId)
                }

                // Eğer alarm ile ilgili bilgiler eksikse, işlem yapma.
                if (medicationId <= 0L || planId <= 0L || doseId <= 0L || scheduledAt <= 0L) return@launch

                MedicationReminderRepository(appContext!!).updateDoseStatus(
                    medicationId = medicationId,
                    planId = planId,
                    planDoseId = doseId,
                    scheduledAt = scheduledAt,
                    status = status
                )
                // Runs only after the status write has returned and before the UI is told.
                MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
                // Dose status değişikliği sonrası UI'ı günceller.
                MedicationReminderUiUpdateNotifier.notifyDoseStatusChanged(appContext)
            } finally {
                // İşlem bittiğinde, yani güncelleme tamamlandığında veya bir hata
                // fırlatıldığında olsa bile, `PendingResult`'ı bitirerek sistemin
                // rahatlamasını sağlar. Bu adım atlanırsa `BroadcastReceiver`
                // ANR (Application Not Responding) hatası verebilir.
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val CHANNEL_ID: String = "pill_medication_reminders"
        const val ACTION_MEDICATION_REMINDER: String =
            "com.melvatec.pharmacysubapp.ACTION_MEDICATION_REMINDER"
        const val ACTION_MARK_MEDICATION_TAKEN: String =
            "com.melvatec.pharmacysubapp.ACTION_MARK_MEDICATION_TAKEN"
        const val ACTION_MARK_MEDICATION_MISSED: String =
            "com.melvatec.pharmacysubapp.ACTION_MARK_MEDICATION_MISSED"
        const val EXTRA_MEDICATION_ID: String = "extra_medication_id"
        const val EXTRA_PLAN_ID: String = "extra_plan_id"
        const val EXTRA_DOSE_ID: String = "extra_dose_id"
        const val EXTRA_SCHEDULED_AT: String = "extra_scheduled_at"
        const val EXTRA_MEDICATION_NAME: String = "extra_medication_name"
        const val EXTRA_NOTIFICATION_ID: String = "extra_notification_id"
        const val EXTRA_DETAIL: String = "extra_detail"
        const val EXTRA_NOTE: String = "extra_note"
        private const val PHARMACY_APP_NAME = "pharmacy"
    }
}
