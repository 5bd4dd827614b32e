package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries time, dispatched under the fixed name "video_timechange".
 */
public final class VideoTimeChangeEvent extends PlayerEvent {

  public final long time;

  public VideoTimeChangeEvent(@NonNull String payload, long time) {
    super(payload, "video_timechange", null);
    this.time = time;
  }
}
