/*
 * Maps the IMA VideoAdPlayer interface onto a VideoAdPlayerAdapter that holds the playback state:
 * callbacks, current media info, video view, MediaPlayer, tracking timer and saved position.
 * playAd and getAdProgress delegate to adapter methods, and the other calls read or write adapter
 * fields directly. pauseAd and stopAd only end position tracking. release also frees the
 * MediaPlayer and resets the playback fields to zero or null.
 */
package com.dailymotion.player.android.sdk.ads.ima;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.dailymotion.player.android.sdk.ads.AdLogger;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.Timer;

public final class ImaAdPlayer implements VideoAdPlayer {

    /**
     * Every method reads or writes fields of this object rather than keeping state of its own.
     */
    public final VideoAdPlayerAdapter playerState;

    public ImaAdPlayer(VideoAdPlayerAdapter videoAdPlayerAdapter) {
        this.playerState = videoAdPlayerAdapter;
    }

    // MARK: VideoAdPlayer

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        VideoAdPlayerAdapter adapter = this.playerState;
        // Null callbacks are dropped here instead of being stored in the adapter's list.
        if (callback != null) {
            adapter.callbacks.add(callback);
        }
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        VideoAdPlayerAdapter adEntry = this.playerState;
        VideoProgressUpdate videoProgressUpdate;
        // With no adapter, the progress is a zero position with a zero duration.
        if (adEntry != null) {
            videoProgressUpdate = adEntry.getProgress();
        } else {
            videoProgressUpdate = new VideoProgressUpdate(0L, 0L);
        }
        return videoProgressUpdate;
    }

    @Override
    public int getVolume() {
        VideoAdPlayerAdapter adapter = this.playerState;
        if (adapter != null) {
            AudioManager audioManager = adapter.audioManager;
            if (audioManager == null) {
                return 0;
            }
            // Converts the music-stream level to a 0–100 percentage using integer arithmetic,
            // multiplying before dividing: level 7 of max 15 gives 700 / 15 = 46.
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100
                    / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        VideoAdPlayerAdapter adapter = this.playerState;
        // Stores the media for the later playAd call; the pod position and total ad count are
        // forwarded only when both pod info and a listener exist.
        adapter.adMediaInfo = adMediaInfo;
        if (adPodInfo != null) {
            AdPodInfoListener listener = adapter.adPodInfoListener;
            if (listener != null) {
                listener.onAdPodInfo(adPodInfo.getAdPosition(), adPodInfo.getTotalAds());
            }
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        VideoAdPlayerAdapter adapter = this.playerState;
        VideoView videoView = adapter.videoView;
        if (videoView != null) {
            // Records where the ad was paused. Without a video view, nothing is saved and the
            // tracking timer keeps running.
            adapter.savedPosition = videoView.getCurrentPosition();
            AdLogger logger = AdLogger.INSTANCE;
            logger.log("pauseAd at " + adapter.savedPosition);
            logger.log("stopAdTracking");
            Timer timer = adapter.trackingTimer;
            if (timer != null) {
                timer.cancel();
            }
            // Clearing the reference lets the null checks in stopAd and release skip a timer that
            // is already cancelled.
            adapter.trackingTimer = null;
        }
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        playerState.playAd(adMediaInfo);
    }

    @Override
    public void release() {
        VideoAdPlayerAdapter adapter = this.playerState;
        AdLogger.INSTANCE.log("release");
        Timer timer = adapter.trackingTimer;
        if (timer != null) {
            timer.cancel();
        }
        adapter.trackingTimer = null;
        // Unlike stopAd, release also frees the MediaPlayer and clears prepared, duration, saved
        // position and current ad.
        MediaPlayer mediaPlayer = adapter.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        adapter.mediaPlayer = null;
        adapter.prepared = false;
        adapter.duration = 0;
        adapter.savedPosition = 0;
        adapter.currentAd = null;
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        VideoAdPlayerAdapter adapter = this.playerState;
        if (callback != null) {
            adapter.callbacks.remove(callback);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        VideoAdPlayerAdapter adapter = this.playerState;
        AdLogger logger = AdLogger.INSTANCE;
        logger.log("stopAd");
        logger.log("stopAdTracking");
        // Stopping only ends progress tracking; the MediaPlayer and saved position stay as they
        // are until release.
        Timer timer = adapter.trackingTimer;
        if (timer != null) {
            timer.cancel();
        }
        adapter.trackingTimer = null;
    }
}
