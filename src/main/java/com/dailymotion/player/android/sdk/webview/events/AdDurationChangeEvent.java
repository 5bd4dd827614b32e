package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries duration, dispatched under the fixed name "ad_durationchange".
 */
public final class AdDurationChangeEvent extends PlayerEvent {

  public final long duration;

  public AdDurationChangeEvent(@NonNull String payload, long duration) {
    super(payload, "ad_durationchange", null);
    this.duration = duration;
  }
}
