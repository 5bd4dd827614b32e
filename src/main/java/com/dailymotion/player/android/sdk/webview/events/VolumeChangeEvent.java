package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries volume, isMuted, dispatched under the fixed name "volumechange".
 */
public final class VolumeChangeEvent extends PlayerEvent {

  public final long volume;
  public final boolean isMuted;

  public VolumeChangeEvent(@NonNull String payload, long volume, boolean isMuted) {
    super(payload, "volumechange", null);
    this.volume = volume;
    this.isMuted = isMuted;
  }
}
