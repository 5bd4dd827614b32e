/*
 * Player event named "progress" that adds the time value given at construction to the player id.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class ProgressEvent extends PlayerEvent {

  public final long time;

  public ProgressEvent(@NonNull String playerId, long time) {
    super(playerId, "progress", null);
    this.time = time;
  }
}
