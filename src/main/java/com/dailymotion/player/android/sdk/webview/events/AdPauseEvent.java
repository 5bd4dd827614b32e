package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "ad_pause".
 */
public final class AdPauseEvent extends PlayerEvent {

  public AdPauseEvent(@NonNull String payload) {
    super(payload, "ad_pause", null);
  }
}
