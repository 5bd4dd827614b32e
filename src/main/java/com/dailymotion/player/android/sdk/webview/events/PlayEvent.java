/*
 * Player event named "play" for the given player id, with no extra data.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class PlayEvent extends PlayerEvent {

  public PlayEvent(@NonNull String playerId) {
    super(playerId, "play", null);
  }
}
