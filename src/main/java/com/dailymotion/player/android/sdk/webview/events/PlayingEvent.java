/*
 * Player event named "playing" for a player id, with no field of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class PlayingEvent extends PlayerEvent {

  public PlayingEvent(@NonNull String playerId) {
    super(playerId, "playing", null);
  }
}
