/*
 * Holds the qualities the player reports as ready, in the order of the page's JSON array; the
 * parser throws when the "qualities" array is missing.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Carries qualities, dispatched under the fixed name "video_qualitiesready".
 */
public final class VideoQualitiesReadyEvent extends PlayerEvent {

  public final List<String> qualities;

  public VideoQualitiesReadyEvent(@NonNull String payload, List<String> qualities) {
    super(payload, "video_qualitiesready", null);
    this.qualities = qualities;
  }
}
