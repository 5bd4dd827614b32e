/*
 * Adapts PlayerStateListener to PlayerView.PlayerStateCallback. It null-checks the view and state,
 * then forwards both unchanged to the wrapped callback.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class PlayerStateCallbackAdapter implements PlayerStateListener {
	public final PlayerView.PlayerStateCallback stateCallback;

	public PlayerStateCallbackAdapter(PlayerView.PlayerStateCallback playerStateCallback) {
		this.stateCallback = playerStateCallback;
	}

	@Override // com.dailymotion.player.android.sdk.webview.PlayerStateListener
	public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
		playerView.getClass();
		playerState.getClass();
		this.stateCallback.onPlayerStateReceived(playerView, playerState);
	}
}
