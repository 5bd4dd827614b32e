package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries time, dispatched under the fixed name "ad_timechange".
 */
public final class AdTimeChangeEvent extends PlayerEvent {

  public final double time;

  public AdTimeChangeEvent(@NonNull String payload, double time) {
    super(payload, "ad_timechange", null);
    this.time = time;
  }
}
