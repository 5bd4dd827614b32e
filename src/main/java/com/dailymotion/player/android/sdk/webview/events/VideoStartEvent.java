package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "video_start".
 */
public final class VideoStartEvent extends PlayerEvent {

  public VideoStartEvent(@NonNull String payload) {
    super(payload, "video_start", null);
  }
}
