/*
 * Walks one ad through ImaAdPlayer over a VideoAdPlayerAdapter on a VideoView. loadAd reports the
 * pod position, and playAd plus a simulated prepare supply the duration. A pause followed by a
 * second play counts as a resume, and completion ends the ad. After release, the adapter must hold
 * no tracking timer.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.media.MediaPlayer
import android.widget.VideoView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ImaAdPlayerTest {
    @Test
    fun anAdIsLoadedPlayedPausedAndEndedThroughTheImaPlayer() {
        val videoView = VideoView(RuntimeEnvironment.getApplication())
        val adapter = VideoAdPlayerAdapter(videoView, null)
        val pods = mutableListOf<Pair<Int, Int>>()
        // Records each (position, total) pair that the adapter reports.
        adapter.adPodInfoListener = AdPodInfoListener { position, total -> pods += position to total }
        val player = ImaAdPlayer(adapter)
        val seen = mutableListOf<String>()
        player.addCallback(object : VideoAdPlayer.VideoAdPlayerCallback {
            override fun onAdProgress(ad: AdMediaInfo, progress: VideoProgressUpdate) {}
            override fun onBuffering(ad: AdMediaInfo) {}
            override fun onContentComplete() {}
            override fun onEnded(ad: AdMediaInfo) { seen += "ended" }
            override fun onError(ad: AdMediaInfo) { seen += "error" }
            override fun onLoaded(ad: AdMediaInfo) { seen += "loaded" }
            override fun onPause(ad: AdMediaInfo) {}
            override fun onPlay(ad: AdMediaInfo) { seen += "play" }
            override fun onResume(ad: AdMediaInfo) { seen += "resume" }
            override fun onVolumeChanged(ad: AdMediaInfo, volume: Int) {}
        })
        val ad = AdMediaInfo("http://127.0.0.1/ad.mp4")
        player.loadAd(ad, object : AdPodInfo {
            override fun getMaxDuration() = 30.0
            override fun getTimeOffset() = 0.0
            override fun getAdPosition() = 2
            override fun getPodIndex() = 0
            override fun getTotalAds() = 3
            override fun isBumper() = false
        })
        // Position 2 of 3 is taken from the AdPodInfo passed to loadAd.
        assertEquals(listOf(2 to 3), pods)
        // Before the media is prepared, progress reads as VIDEO_TIME_NOT_READY.
        assertEquals(VideoProgressUpdate.VIDEO_TIME_NOT_READY, player.adProgress)

        player.playAd(ad)
        val shadow = shadowOf(videoView)
        // ShadowMediaPlayer needs media info registered for a data source before prepare. This
        // gives the ad a 30000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ad.url), ShadowMediaPlayer.MediaInfo(30000, 0))
        val media = MediaPlayer().apply { setDataSource(ad.url); prepare() }
        // The test calls the listener set on the VideoView itself, with a player already prepared.
        shadow.onPreparedListener.onPrepared(media)
        // The adapter takes the duration from the prepared player: 30000 ms.
        assertEquals(30000, adapter.duration)
        player.pauseAd(ad)
        // A play after a pause is reported as resume, not as a second play.
        player.playAd(ad)
        // Completion is passed the player the adapter kept from prepare.
        shadow.onCompletionListener.onCompletion(adapter.mediaPlayer)
        player.release()
        // There is no pause entry because this callback's onPause records nothing.
        assertEquals(listOf("loaded", "play", "resume", "ended"), seen)
        assertEquals(null, adapter.trackingTimer)
    }
}
