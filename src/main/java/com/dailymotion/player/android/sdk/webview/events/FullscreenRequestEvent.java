package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "fullscreen_toggle_requested".
 */
public final class FullscreenRequestEvent extends PlayerEvent {

  public FullscreenRequestEvent(@NonNull String payload) {
    super(payload, "fullscreen_toggle_requested", null);
  }
}
