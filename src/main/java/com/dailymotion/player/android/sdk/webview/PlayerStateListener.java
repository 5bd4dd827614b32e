/*
 * Single-method callback that receives a PlayerView together with a PlayerEvent.PlayerState value.
 */
package com.dailymotion.player.android.sdk.webview;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public interface PlayerStateListener {
    void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState);
}
