/*
 * Receives alarm broadcasts and turns each into a notification, optionally starting
 * PraySoundService to play a prayer recording. The same receiver also handles the notification's
 * swipe-away broadcast, which stops that playback. Extras drive everything: request code, deep
 * link base, title, message, channel, sound type and prayer time, each with a fallback when
 * missing.
 */
package com.lorlemex.norlavik.namazmodule.view.base

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.lorlemex.norlavik.namazmodule.R

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // The request code doubles as the notification id and as the base of both PendingIntent
        // request codes.
        val requestCode = intent.getIntExtra("requestCode", 1)
        val deepLinkBase = intent.getStringExtra("deepLinkBase") ?: ""

        if (action == "STOP_SOUND_ACTION") {
            // Releases the shared player directly and also sends STOP so the service itself ends.
            PraySoundService.stopAndRelease()
            val i = Intent(context, PraySoundService::class.java).apply { this.action = "STOP" }
            context.startService(i)
            return
        }

        val title = intent.getStringExtra("title") ?: "Hatırlatıcı"
        val message = intent.getStringExtra("message") ?: ""
        val channelId = intent.getStringExtra("channel") ?: "reminderChannel"
        val soundTypeName = intent.getStringExtra("soundType") ?: "BIP"
        val timeTypeName = intent.getStringExtra("timeType") ?: "Fajr"

        // A Closed sound type posts nothing at all, not even a silent notification.
        if (soundTypeName == "Closed") return

        val deleteIntent = Intent(context, NotificationReceiver::class.java).apply {
            this.action = "STOP_SOUND_ACTION"
            putExtra("requestCode", requestCode)
        }
        // Offset by 100 from the content intent's code, e.g. request code 5 gives 105 here and 5
        // below; FLAG_UPDATE_CURRENT makes a repeat with the same code replace the stored extras.
        val deletePendingIntent = PendingIntent.getBroadcast(
            context, requestCode + 100, deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val deepLinkUri = if (deepLinkBase == "kible_standalone" || deepLinkBase.isEmpty()) {
            // Standalone için özel şema
            "kible_standalone://qible_finder".toUri()
        } else {
            // Modül için standart yapı
            "$deepLinkBase://apps?app=qiblaFinder".toUri()
        }

        val contentIntent = Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("STOP_PRAY_SOUND", true)
        }

        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 1. ÖZEL SES (Sadece PRAY_SOUND seçiliyse)
        if (soundTypeName == "Pray Sound") {
            // Fajr and Sunrise share one recording; an unknown time type gives 0 and no service is
            // started.
            val audioRes: Int = when (timeTypeName) {
                "Fajr" -> R.raw.sabah
                "Sunrise" -> R.raw.sabah
                "Dhuhr" -> R.raw.ogle
                "Asr" -> R.raw.ikindi
                "Maghrib" -> R.raw.aksam
                "Isha" -> R.raw.yatsi
                else -> 0
            }


            if (audioRes != 0) {
                val soundIntent = Intent(context, PraySoundService::class.java).apply {
                    putExtra("soundResource", audioRes)
                }
                context.startService(soundIntent)
            }
        }

        // 2. GÖRSELLER
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_qible)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_launcher_qible)
            setLargeIcon(largeIcon)
            setContentTitle(title)
            setContentText(message)
            setAutoCancel(true)
            // Only BIP keeps the channel's own sound; Pray Sound notifications are silent because
            // the service plays the audio, and any other type is silent too.
            setSilent(soundTypeName != "BIP")
            setContentIntent(pendingIntent)
            setDeleteIntent(deletePendingIntent)

            setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
        }

        // Posting with the request code replaces any earlier notification that used the same code.
        notificationManager.notify(requestCode, builder.build())
    }
}
