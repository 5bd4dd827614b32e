package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "ad_play".
 */
public final class AdPlayEvent extends PlayerEvent {

  public AdPlayEvent(@NonNull String payload) {
    super(payload, "ad_play", null);
  }
}
