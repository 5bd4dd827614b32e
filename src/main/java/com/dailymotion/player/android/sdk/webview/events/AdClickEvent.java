package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "ad_click".
 */
public final class AdClickEvent extends PlayerEvent {

  public AdClickEvent(@NonNull String payload) {
    super(payload, "ad_click", null);
  }
}
