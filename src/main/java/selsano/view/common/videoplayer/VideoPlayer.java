/*
 * Common contract for the video players: loading with a PlayerCallback, playback and ad control,
 * seeking in milliseconds, listener registration, state queries, and access to the ad handler and
 * video id.
 */
package selsano.view.common.videoplayer;

import ads.AdHandler;

import app.videoplayer.PlayerActionInvoker;

public interface VideoPlayer {

    void load(PlayerCallback listener);

    void play();

    void pause();

    void release();

    void stop();

    void resume();

    void reset();

    void skipAd();

    void showAds();

    void requestAds();

    void seekTo(long timeMs);

    void showControls();

    void addListener(PlaybackListener listener);

    void mute();

    void setAutoPlay(boolean autoPlay);

    int getCurrentPosition();

    int getTotalDuration();

    boolean isPlaying();

    boolean isMuted();

    boolean isReady();

    AdHandler getAdConfig();

    void setAdsLoader(PlayerActionInvoker adsLoader);

    String getVideoId();

}
