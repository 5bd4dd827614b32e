/*
 * Holds an error sent by the player page: PlayerEventParser requires code and throws without it,
 * while message and description become empty strings when absent.
 */
package com.dailymotion.player.android.sdk.webview.events;

import androidx.annotation.NonNull;

/**
 * Carries code, message, description, dispatched under the fixed name "error".
 */
public final class PlayerErrorEvent extends PlayerEvent {

  public final String code;
  public final String message;
  public final String description;

  public PlayerErrorEvent(@NonNull String payload, String code, String message, String description) {
    super(payload, "error", null);
    this.code = code;
    this.message = message;
    this.description = description;
  }
}
