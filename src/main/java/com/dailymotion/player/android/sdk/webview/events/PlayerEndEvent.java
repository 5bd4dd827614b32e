package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "end".
 */
public final class PlayerEndEvent extends PlayerEvent {

  public PlayerEndEvent(@NonNull String payload) {
    super(payload, "end", null);
  }
}
