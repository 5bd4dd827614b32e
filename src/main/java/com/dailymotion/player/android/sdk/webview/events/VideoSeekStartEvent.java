package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries time, dispatched under the fixed name "video_seekstart".
 */
public final class VideoSeekStartEvent extends PlayerEvent {

  public final long time;

  public VideoSeekStartEvent(@NonNull String payload, long time) {
    super(payload, "video_seekstart", null);
    this.time = time;
  }
}
