/*
 * Declares the ad callbacks that a PlayerView client can implement, each taking the PlayerView as
 * its first argument. Every callback has a matching static no-op in DefaultImpls that takes the
 * listener instance as an extra first argument.
 */
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.Logger;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

/**
 * A listener to be notified when ad-related events occur in the {@link PlayerView}
 */
@Logger
public interface AdListener {
    void onAdStart(PlayerView view, String adId, String mode);

    void onAdClick(PlayerView view);

    void onAdImpression(PlayerView view);

    /**
     * The loaded, end and ready-to-fetch callbacks pass a PlayerEvent object. The remaining
     * callbacks pass plain values or nothing beyond the view.
     */
    void onAdLoaded(PlayerView view, PlayerEvent.AdLoaded event);

    void onAdDurationChange(PlayerView view, long duration);

    /**
     * The time arrives as a double, while onAdDurationChange delivers its duration as a long, so
     * comparing the two needs a conversion.
     */
    void onAdTimeChange(PlayerView view, double time);

    void onAdEnd(PlayerView view, PlayerEvent.AdEnd event);

    void onAdPlay(PlayerView view);

    void onAdPause(PlayerView view);

    void onAdReadyToFetch(PlayerView view, PlayerEvent.AdReadyToFetch event);

    void onAdCompanionsReady(PlayerView view);

    // No-op defaults for implementers that handle only some callbacks.
    final class DefaultImpls {
        /**
         * Each helper ignores all of its arguments, so an implementation that delegates here
         * silently drops that event.
         */
        public static void onAdStart(AdListener listener, PlayerView view, String adId, String mode) {
        }

        public static void onAdClick(AdListener listener, PlayerView view) {
        }

        public static void onAdImpression(AdListener listener, PlayerView view) {
        }

        public static void onAdLoaded(AdListener listener, PlayerView view, PlayerEvent.AdLoaded event) {
        }

        public static void onAdDurationChange(AdListener listener, PlayerView view, long duration) {
        }

        public static void onAdTimeChange(AdListener listener, PlayerView view, double time) {
        }

        public static void onAdEnd(AdListener listener, PlayerView view, PlayerEvent.AdEnd event) {
        }

        public static void onAdPlay(AdListener listener, PlayerView view) {
        }

        public static void onAdPause(AdListener listener, PlayerView view) {
        }

        public static void onAdReadyToFetch(AdListener listener, PlayerView view, PlayerEvent.AdReadyToFetch event) {
        }

        public static void onAdCompanionsReady(AdListener listener, PlayerView view) {
        }
    }
}
