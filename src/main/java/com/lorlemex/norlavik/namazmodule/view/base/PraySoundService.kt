/*
 * Plays one prayer recording at a time in a started service and stops itself when playback ends,
 * fails or a STOP command arrives. The player lives in the companion object so
 * NotificationReceiver can release it without binding to or starting the service.
 */
package com.lorlemex.norlavik.namazmodule.view.base

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.util.Log

class PraySoundService : Service() {

    companion object {
        private var mediaPlayer: MediaPlayer? = null

        fun stopAndRelease() {
            try {
                mediaPlayer?.let {
                    if (it.isPlaying) it.stop()
                    it.release()
                }
            } catch (e: Exception) {
                Log.e("PraySoundService", "Error releasing player", e)
            } finally {
                // Cleared in finally so a failed stop or release still leaves no stale player for
                // the next call.
                mediaPlayer = null
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        // A null intent gives no action and resource 0, which lands in the final branch and stops
        // the service.
        val soundResource = intent?.getIntExtra("soundResource", 0) ?: 0

        Log.d("PraySoundService", "Action: $action, Res: $soundResource")

        if (action == "STOP") {
            stopAndRelease()
            stopSelf()
        } else if (soundResource != 0) {
            // Önceki sesi bitirip yenisini başlat
            playNewSound(soundResource)
        } else {
            stopSelf()
        }

        return START_NOT_STICKY // Sistem öldürürse tekrar başlatma, servis bildirimden başlatılıyor
    }

    private fun playNewSound(soundResource: Int) {
        // ÖNEMLİ: Çalmaya başlamadan önce mevcut olanı mutlaka bitir
        stopAndRelease()

        try {
            mediaPlayer = MediaPlayer.create(this, soundResource).apply {
                // 1. ÖZELLİK: Döngüye alma, sadece bir kez çalsın
                isLooping = false

                start()

                // 2. ÖZELLİK: Müzik bitince kendini kapat
                setOnCompletionListener {
                    stopAndRelease()
                    stopSelf()
                }

                // Hata olursa sessizce kapat
                setOnErrorListener { _, _, _ ->
                    stopAndRelease()
                    stopSelf()
                    // Returning true marks the error handled, so the completion listener is not
                    // called as well.
                    true
                }
            }
        } catch (e: Exception) {
            // Any exception while creating or starting the player is logged and the service stops
            // without playing.
            Log.e("PraySoundService", "Playback error", e)
            stopSelf()
        }
    }
}
