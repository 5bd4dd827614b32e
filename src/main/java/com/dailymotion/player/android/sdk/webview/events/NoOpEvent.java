package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "noop".
 */
public final class NoOpEvent extends PlayerEvent {

  public NoOpEvent(@NonNull String payload) {
    super(payload, "noop", null);
  }
}
