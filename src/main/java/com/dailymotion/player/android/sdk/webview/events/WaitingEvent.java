/*
 * Player event named "waiting" for a player id, with no extra fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class WaitingEvent extends PlayerEvent {

  public WaitingEvent(@NonNull String playerId) {
    super(playerId, "waiting", null);
  }
}
