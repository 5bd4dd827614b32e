/*
 * Holds the orientation state that FullscreenOrientationListener reads and writes: the orientation
 * last applied, the one requested, and whether that request is still waiting for the sensor to
 * match it. The constructor starts with a pending LANDSCAPE request. enable and disable start and
 * stop sensor callbacks, and disable also drops any pending request. The activity is held weakly,
 * so the helper does not keep it alive.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class FullscreenOrientationHelper {

  public final FullscreenOrientationListener listener;
  public final WeakReference<FragmentActivity> activityRef;

  public FullscreenOrientation lastDetectedOrientation;
  public FullscreenOrientation requestedOrientation;
  public boolean hasRequestedOrientation;

  public FullscreenOrientationHelper(@NonNull FragmentActivity activity) {

    Context context = activity.getApplicationContext();
    listener = new FullscreenOrientationListener(this, context);
    activityRef = new WeakReference<>(activity);
    // Pending from the start, so early sensor readings cannot override the forced orientation.
    hasRequestedOrientation = true;

    requestedOrientation = FullscreenOrientation.LANDSCAPE;
    lastDetectedOrientation = requestedOrientation;
  }

  public final void enable() {
    listener.enable();
  }

  public final void disable() {
    listener.disable();
    // Cleared so that, after a later enable, rotation drives the lock directly.
    hasRequestedOrientation = false;
  }
}
