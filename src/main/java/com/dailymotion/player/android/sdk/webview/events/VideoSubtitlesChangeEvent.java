/*
 * Holds the newly chosen subtitle, sent under the page's "subtitle" key; the parser requires that
 * key and throws when it is absent.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries subtitle, dispatched under the fixed name "video_subtitleschange".
 */
public final class VideoSubtitlesChangeEvent extends PlayerEvent {

  public final String subtitle;

  public VideoSubtitlesChangeEvent(@NonNull String payload, String subtitle) {
    super(payload, "video_subtitleschange", null);
    this.subtitle = subtitle;
  }
}
