package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries quality, dispatched under the fixed name "video_qualitychange".
 */
public final class VideoQualityChangeEvent extends PlayerEvent {

  public final String quality;

  public VideoQualityChangeEvent(@NonNull String payload, String quality) {
    super(payload, "video_qualitychange", null);
    this.quality = quality;
  }
}
