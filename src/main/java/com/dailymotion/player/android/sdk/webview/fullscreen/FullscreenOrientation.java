/*
 * The four screen orientations the fullscreen code maps, plus UNSPECIFIED for anything else.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

public enum FullscreenOrientation {
  PORTRAIT,
  REVERSE_PORTRAIT,
  LANDSCAPE,
  REVERSE_LANDSCAPE,
  UNSPECIFIED
}
