/*
 * Reports the battery percentage as an event when the system broadcasts a low-battery warning,
 * reading the current level and scale from the sticky battery-changed broadcast.
 */
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obsalio.events.ObsalioEventBatteryLevel;

import numbers.MathUtils;

public final class ObsalioBatteryReceiver extends BroadcastReceiver {
    public ObsalioBatteryReceiver() {
    }

    private final void onReceived(Context context, Intent intent) {
        String action = null;

        if (context != null && intent != null) {
            action = intent.getAction();

            if ("android.intent.action.BATTERY_LOW".equals(action)) {
                try {
                    // Registering a null receiver only returns the last battery-changed broadcast
                    // and leaves nothing registered; a null result ends the work.
                    Intent batteryStatus = context.registerReceiver(
                            null,
                            new IntentFilter("android.intent.action.BATTERY_CHANGED")
                    );

                    if (batteryStatus == null) {
                        return;
                    }

                    int level = batteryStatus.getIntExtra("level", -1);
                    int scale = batteryStatus.getIntExtra("scale", -1);

                    // Example: level 15 on scale 100 gives 15.0, which rounds to 15. Any exception
                    // in this block is swallowed and no event is sent.
                    float percentage = ((float) (level * 100) / scale);
                    ObsalioEventBatteryLevel event = new ObsalioEventBatteryLevel(MathUtils.roundToInt(percentage));
                    Obsalio.sendEvent(event);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before the main module has a context are dropped.
        if (NMMainModule.INSTANCE.hasContext()) {
            this.onReceived(context, intent);
        }
    }

    /**
     * Behaves the same as the no-argument constructor; the int is ignored.
     */
    public ObsalioBatteryReceiver(int ignored) {
    }
}
