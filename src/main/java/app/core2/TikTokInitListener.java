/*
 * Callback for TikTok SDK initialization that logs the outcome and starts tracking only after a
 * successful init.
 */
package app.core2;

import android.util.Log;

import com.tiktok.TikTokBusinessSdk;

public final class TikTokInitListener implements TikTokBusinessSdk.TTInitCallback {
    @Override
    public final void fail(int code, String msg) {
        // On failure only the code and message are logged, and tracking is never started.
        Log.e("INITIALIZE_TIKTOK", "TikTok SDK init failed -> code:" + code + ", msg:" + msg);
    }

    @Override
    public final void success() {
        Log.i("INITIALIZE_TIKTOK", "success");
        TikTokBusinessSdk.startTrack();
        Log.i("INITIALIZE_TIKTOK", "startTrack");
    }
}
