package com.tiktok;

/**
 * Stand-in for the TikTok Business SDK, which the registry does not serve. Holds only what the app
 * calls: the init callback and startTrack. No event is sent anywhere.
 */
public final class TikTokBusinessSdk {
    private TikTokBusinessSdk() {
    }

    /** What the app's init listener implements. */
    public interface TTInitCallback {
        void fail(int code, String msg);

        void success();
    }

    /** Nothing to start: no tracking service is reached. */
    public static void startTrack() {
    }
}
