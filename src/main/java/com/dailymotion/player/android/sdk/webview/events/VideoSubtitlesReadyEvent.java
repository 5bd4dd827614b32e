/*
 * Holds the subtitles the player reports as ready, in the order of the page's JSON array; the
 * parser throws when the "subtitles" array is missing.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Carries subtitles, dispatched under the fixed name "video_subtitlesready".
 */
public final class VideoSubtitlesReadyEvent extends PlayerEvent {

  public final List<String> subtitles;

  public VideoSubtitlesReadyEvent(@NonNull String payload, List<String> subtitles) {
    super(payload, "video_subtitlesready", null);
    this.subtitles = subtitles;
  }
}
