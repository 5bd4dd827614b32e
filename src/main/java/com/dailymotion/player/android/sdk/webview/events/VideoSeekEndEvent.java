package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries time, dispatched under the fixed name "video_seekend".
 */
public final class VideoSeekEndEvent extends PlayerEvent {

  public final long time;

  public VideoSeekEndEvent(@NonNull String payload, long time) {
    super(payload, "video_seekend", null);
    this.time = time;
  }
}
