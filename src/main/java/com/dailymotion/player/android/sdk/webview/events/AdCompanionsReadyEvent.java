package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Event with no payload, dispatched under the fixed name "ad_companions".
 */
public final class AdCompanionsReadyEvent extends PlayerEvent {

  public AdCompanionsReadyEvent(@NonNull String payload) {
    super(payload, "ad_companions", null);
  }
}
