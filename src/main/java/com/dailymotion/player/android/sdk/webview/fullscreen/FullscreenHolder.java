package com.dailymotion.player.android.sdk.webview.fullscreen;

import com.dailymotion.player.android.sdk.Orientation;
import com.dailymotion.player.android.sdk.PlayerView;

/**
 * Process-wide fullscreen state: the player being shown fullscreen, its dialog while open, and the
 * orientation the last set-up player asked for.
 */
public final class FullscreenHolder {
    public static PlayerView playerView;
    public static FullscreenPlayerWebViewDialogFragment fragment;
    public static Orientation orientation;

    private FullscreenHolder() {
    }
}
