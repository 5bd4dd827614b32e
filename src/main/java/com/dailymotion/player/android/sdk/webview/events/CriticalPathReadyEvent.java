package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "criticalpathready".
 */
public final class CriticalPathReadyEvent extends PlayerEvent {

  public CriticalPathReadyEvent(@NonNull String payload) {
    super(payload, "criticalpathready", null);
  }
}
