/*
 * Plays IMA ads in one VideoView and fans the player's events out to every registered IMA
 * callback. playAd either resumes the current prepared ad at savedPosition or loads a new URL.
 * Loading installs prepared, completion and error listeners, which start or stop one tracking
 * timer. While tracking runs, getProgress is sampled on the main looper and sent as onAdProgress.
 * The callbacks list is copied before each dispatch, so a callback that adds or removes listeners
 * does not disturb the loop.
 */
package com.dailymotion.player.android.sdk.ads.ima;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The state of the ad player shared with ImaAdPlayer: the VideoView the ads play in, the IMA
 * callbacks, the ad playing and its position. While an ad plays, its progress is reported to the
 * callbacks every 250 ms on the main thread.
 */
public final class VideoAdPlayerAdapter {
    public final VideoView videoView;
    public final AudioManager audioManager;
    public final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks = new ArrayList<>();
    public AdPodInfoListener adPodInfoListener;
    public AdMediaInfo adMediaInfo;
    /**
     * The ad last handed to playAd. It is compared by identity to tell a resume from a new ad.
     */
    public AdMediaInfo currentAd;
    public MediaPlayer mediaPlayer;
    /**
     * Set only by the prepared event of currentAd and cleared when another ad is loaded. It gates
     * both resuming and progress.
     */
    public boolean prepared;
    public boolean muted;
    public int duration;
    public int savedPosition;
    /**
     * Null while no tracking runs. At most one timer exists, because startTracking returns early
     * when one is set.
     */
    public Timer trackingTimer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoAdPlayerAdapter(VideoView videoView, AudioManager audioManager) {
        this.videoView = videoView;
        this.audioManager = audioManager;
    }

    /**
     * Plays the ad, or resumes it from the saved position when it is the ad already loaded.
     */
    public void playAd(AdMediaInfo adMediaInfo) {
        if (videoView == null || adMediaInfo == null) {
            return;
        }
        // The same AdMediaInfo object with a finished prepare is resumed rather than reloaded, and
        // is reported as onResume instead of onLoaded and onPlay.
        if (adMediaInfo == currentAd && prepared) {
            videoView.seekTo(savedPosition);
            videoView.start();
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onResume(adMediaInfo);
            }
            startTracking();
            return;
        }
        // A new ad drops the old prepared state, so getProgress reports not ready until this ad's
        // prepared listener fires.
        currentAd = adMediaInfo;
        prepared = false;
        savedPosition = 0;
        videoView.setOnPreparedListener(player -> {
            mediaPlayer = player;
            prepared = true;
            duration = player.getDuration();
            // A mute chosen before the ad loaded is applied to the new MediaPlayer, since volume
            // belongs to that player instance.
            if (muted) {
                player.setVolume(0f, 0f);
            }
            videoView.start();
            // Each callback gets onLoaded and then onPlay.
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onLoaded(adMediaInfo);
                callback.onPlay(adMediaInfo);
            }
            startTracking();
        });
        videoView.setOnCompletionListener(player -> {
            stopTracking();
            // Resetting the position means a later playAd of the same prepared ad starts from 0.
            savedPosition = 0;
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onEnded(adMediaInfo);
            }
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            stopTracking();
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onError(adMediaInfo);
            }
            // Returning true marks the error handled, so VideoView neither shows its error dialog
            // nor calls the completion listener.
            return true;
        });
        // Setting the URI starts preparing. The listeners are set first so the prepared event
        // cannot be missed.
        videoView.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
    }

    /**
     * The position and duration of the ad playing; not ready until the ad is prepared.
     */
    public VideoProgressUpdate getProgress() {
        // Reports not ready before prepare and also for a duration of 0 or below.
        if (!prepared || duration <= 0 || videoView == null) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        // Both values are in ms, e.g. position 3000 of 15000.
        return new VideoProgressUpdate(videoView.getCurrentPosition(), duration);
    }

    private void startTracking() {
        // A resume while tracking already runs keeps the existing timer instead of adding a second
        // one.
        if (trackingTimer != null) {
            return;
        }
        trackingTimer = new Timer();
        trackingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts, so currentAd, prepared and the VideoView are read
                // on the main thread. The first tick comes 250 ms after start.
                mainHandler.post(() -> {
                    // currentAd is read at tick time, so after a new playAd the ticks name the new
                    // ad, reported as not ready until it is prepared.
                    AdMediaInfo ad = currentAd;
                    VideoProgressUpdate progress = getProgress();
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                        callback.onAdProgress(ad, progress);
                    }
                });
            }
        }, 250, 250);
    }

    private void stopTracking() {
        if (trackingTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and
            // startTracking builds a fresh one.
            trackingTimer.cancel();
            trackingTimer = null;
        }
    }
}
