/*
 * Holds an ad-start message with its skip data as raw strings: PlayerEventParser fills isSkippable
 * from the "skippable" key and passes null for absent or JSON-null values.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries skipOffset, isSkippable, dispatched under the fixed name "ad_start".
 */
public final class AdStartEvent extends PlayerEvent {

  public final String skipOffset;
  public final String isSkippable;

  public AdStartEvent(@NonNull String payload, String skipOffset, String isSkippable) {
    super(payload, "ad_start", null);
    this.skipOffset = skipOffset;
    this.isSkippable = isSkippable;
  }
}
