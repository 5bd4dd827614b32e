/*
 * Player event named "scalemodechange" that carries the new scale mode string, which must not be
 * null, alongside the player id.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

public final class ScaleModeChangeEvent extends PlayerEvent {

  @NonNull public final String scaleMode;

  public ScaleModeChangeEvent(@NonNull String playerId, @NonNull String scaleMode) {
    super(playerId, "scalemodechange", null);
    this.scaleMode = scaleMode;
  }
}
