package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "ad_impression".
 */
public final class AdImpressionEvent extends PlayerEvent {

  public AdImpressionEvent(@NonNull String payload) {
    super(payload, "ad_impression", null);
  }
}
