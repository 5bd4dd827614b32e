/*
 * Player event named "video_end" for a player id, with no extra fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class VideoEndEvent extends PlayerEvent {

  public VideoEndEvent(@NonNull String playerId) {
    super(playerId, "video_end", null);
  }
}
