/*
 * Holds a fullscreen-change message; PlayerEventParser reads isFullscreen with getBoolean, so a
 * message lacking it throws instead of building this event.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries isFullscreen, dispatched under the fixed name "fullscreenchange".
 */
public final class FullscreenStateEvent extends PlayerEvent {

  public final boolean isFullscreen;

  public FullscreenStateEvent(@NonNull String payload, boolean isFullscreen) {
    super(payload, "fullscreenchange", null);
    this.isFullscreen = isFullscreen;
  }
}
