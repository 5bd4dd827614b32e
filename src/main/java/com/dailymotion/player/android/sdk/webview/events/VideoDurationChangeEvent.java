/*
 * Player event named "video_durationchange" that records the duration passed in, as a long,
 * together with the player id.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class VideoDurationChangeEvent extends PlayerEvent {

  public final long duration;

  public VideoDurationChangeEvent(@NonNull String playerId, long duration) {
    super(playerId, "video_durationchange", null);
    this.duration = duration;
  }
}
