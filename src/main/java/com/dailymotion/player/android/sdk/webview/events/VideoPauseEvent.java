package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "video_pause".
 */
public final class VideoPauseEvent extends PlayerEvent {

  public VideoPauseEvent(@NonNull String payload) {
    super(payload, "video_pause", null);
  }
}
