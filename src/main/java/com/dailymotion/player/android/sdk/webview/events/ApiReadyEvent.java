package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "apiready".
 */
public final class ApiReadyEvent extends PlayerEvent {

  public ApiReadyEvent(@NonNull String payload) {
    super(payload, "apiready", null);
  }
}
