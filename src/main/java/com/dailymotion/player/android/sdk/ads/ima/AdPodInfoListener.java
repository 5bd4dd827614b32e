package com.dailymotion.player.android.sdk.ads.ima;

/**
 * Told which ad of its pod is about to play, e.g. 2 of 3.
 */
public interface AdPodInfoListener {
    void onAdPodInfo(int adPosition, int totalAds);
}
