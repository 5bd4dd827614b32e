package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "ima_ad_requested".
 */
public final class AdsRequestEvent extends PlayerEvent {

  public AdsRequestEvent(@NonNull String payload) {
    super(payload, "ima_ad_requested", null);
  }
}
