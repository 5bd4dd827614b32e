/*
 * Player event named "start" for a player id, with no extra fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class StartEvent extends PlayerEvent {

  public StartEvent(@NonNull String playerId) {
    super(playerId, "start", null);
  }
}
