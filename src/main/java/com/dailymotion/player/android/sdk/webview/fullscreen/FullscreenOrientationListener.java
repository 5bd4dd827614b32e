/*
 * Turns raw sensor angles into FullscreenOrientation values. Once any pending request has been
 * matched, it locks the activity to each new orientation the device is turned to. All state lives
 * in the owning helper.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public final class FullscreenOrientationListener extends OrientationEventListener {

  public final FullscreenOrientationHelper owner;

  public FullscreenOrientationListener(FullscreenOrientationHelper helper, Context context) {
    super(context);
    this.owner = helper;
  }

  @Override
  public final void onOrientationChanged(int orientation) {
    FullscreenOrientationHelper helper = this.owner;

    FullscreenOrientation detected;
    // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies near flat.
    if (orientation == -1) {
      detected = FullscreenOrientation.UNSPECIFIED;
    } else {
      // Each band spans about 20 degrees either side of a right angle. For example, 275 falls in
      // 250–290 and counts as LANDSCAPE, while 45 lies in a gap and gives UNSPECIFIED.
      if (orientation < 20 || orientation > 339) {
        detected = FullscreenOrientation.PORTRAIT;
      } else if (160 < orientation && orientation < 200) {
        detected = FullscreenOrientation.REVERSE_PORTRAIT;
      } else if (250 < orientation && orientation < 290) {
        detected = FullscreenOrientation.LANDSCAPE;
      } else if (70 < orientation && orientation < 110) {
        detected = FullscreenOrientation.REVERSE_LANDSCAPE;
      } else {
        detected = FullscreenOrientation.UNSPECIFIED;
      }
    }

    // While a request is pending, readings are ignored until the device reaches the requested
    // orientation. This keeps the forced orientation while the device is still held the old way.
    if (helper.hasRequestedOrientation) {
      FullscreenOrientation target = helper.requestedOrientation;
      if (detected == target) {
        helper.hasRequestedOrientation = false;
        helper.lastDetectedOrientation = target;
      }
      return;
    }

    // Acts only on a change. UNSPECIFIED reaches the default branch, so gap or flat readings keep
    // the current lock and last value.
    if (detected != helper.lastDetectedOrientation) {
      Activity activity = (Activity) helper.activityRef.get();
      if (activity != null) {
        switch (detected) {
          case PORTRAIT:
            helper.lastDetectedOrientation = FullscreenOrientation.PORTRAIT;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            break;
          case REVERSE_PORTRAIT:
            helper.lastDetectedOrientation = FullscreenOrientation.REVERSE_PORTRAIT;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            break;
          case LANDSCAPE:
            helper.lastDetectedOrientation = FullscreenOrientation.LANDSCAPE;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            break;
          case REVERSE_LANDSCAPE:
            helper.lastDetectedOrientation = FullscreenOrientation.REVERSE_LANDSCAPE;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            break;
          default:
            break;
        }
      }
    }
  }
}
