/*
 * Repeats a 200 ms one-shot vibration once a second on the main looper while started.
 * startVibration posts vibrationRunnable once. The runnable vibrates and reposts itself after 1000
 * ms for as long as isVibrating stays true. stopVibration clears the flag and drops any pending
 * post.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class QiblaVibrationManager {

    private final Context context;
    private final Handler handler;
    private final Runnable vibrationRunnable;

    /**
     * Ends the loop when false and stops startVibration from posting a second chain.
     */
    private boolean isVibrating = false;

    public QiblaVibrationManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());

        // Vibrates once per second while vibration is active
        this.vibrationRunnable = new Runnable() {
            @Override
            public void run() {
                if (isVibrating) {
                    vibrate();
                    handler.postDelayed(this, 1000);
                }
            }
        };
    }

    public void startVibration() {
        // A repeated start is ignored; without this check it would post a second chain and double
        // the rate.
        if (!isVibrating) {
            isVibrating = true;
            handler.post(vibrationRunnable);
        }
    }

    public void stopVibration() {
        isVibrating = false;
        // Needed when start follows soon after stop: an old delayed run would otherwise see the
        // flag true again and run alongside the new chain.
        handler.removeCallbacks(vibrationRunnable);
    }

    public void vibrate() {
        Object systemService = this.context.getSystemService("vibrator");
        Vibrator vibrator = (Vibrator) systemService;
        // Amplitude -1 is VibrationEffect.DEFAULT_AMPLITUDE; VibrationEffect needs API 26.
        vibrator.vibrate(VibrationEffect.createOneShot(200L, -1));
    }
}
