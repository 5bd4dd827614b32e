/*
 * Starts a player setup. load null-checks its required arguments, packs them with the current time
 * into a PlayerLoadRequest, chooses a timeout from the shared DefaultTimeOutPolicy, creates a
 * fresh PlayerView and hands both to a new PlayerSetupAttempt. A timed-out attempt reaches this
 * same loader again through its request, so every attempt it starts reads and writes the same
 * policy object.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy;

import collections.ListUtils;

public final class PlayerLoader {
	public final DefaultTimeOutPolicy timeoutState;

	public PlayerLoader(DefaultTimeOutPolicy defaultTimeOutPolicy) {
		defaultTimeOutPolicy.getClass();
		this.timeoutState = defaultTimeOutPolicy;
	}

	public final void load(Context context, String videoId, String playlistId, String sessionId, PlayerParameters playerParameters, PlayerListener playerListener, VideoListener videoListener, AdListener adListener, Dailymotion.PlayerSetupListener setupListener) {
		context.getClass();
		videoId.getClass();
		playerParameters.getClass();
		setupListener.getClass();
		PlayerSetupAttempt playerSetupAttempt = new PlayerSetupAttempt(new PlayerLoadRequest(this, context, videoId, playlistId, sessionId, playerParameters, playerListener, videoListener, adListener, setupListener, System.currentTimeMillis()));
		DefaultTimeOutPolicy defaultTimeOutPolicy = this.timeoutState;
		// Derive the timeout from the last recorded setup duration, capped at 12 seconds
		int timeoutSeconds = (defaultTimeOutPolicy.timeOutCount != 0 || defaultTimeOutPolicy.timeoutSeconds == -1 || defaultTimeOutPolicy.timeouts.isEmpty()) ? 12 : Math.min(defaultTimeOutPolicy.timeoutSeconds = (int) (((Number) ListUtils.last(defaultTimeOutPolicy.timeouts)).longValue() / 1000L) + 3, 12);
		PlayerView playerView = new PlayerView(context);
		playerSetupAttempt.startSetup(playerView, timeoutSeconds, videoId, playlistId, sessionId, playerParameters, playerListener, videoListener, adListener);
	}
}
