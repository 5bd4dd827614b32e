/*
 * Holds the full set of arguments from one PlayerLoader.load call, together with the loader and
 * the time the call was made. PlayerSetupAttempt keeps it so that a timeout can call load again
 * with exactly the same arguments. SetupResultListener reads createdAtMillis to measure how long
 * setup took and uses loader to reach the shared timeout state.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

public final class PlayerLoadRequest {
	public final PlayerListener playerListener;
	public final AdListener adListener;
	public final PlayerParameters playerParameters;
	public final String playlistId;
	public final Dailymotion.PlayerSetupListener setupListener;
	public final String sessionId;
	public final VideoListener videoListener;
	public final String videoId;
	public final Context context;
	/**
	 * Points back to the loader that created the request, so timeout and result handling can reach
	 * its DefaultTimeOutPolicy and start a retry.
	 */
	public final PlayerLoader loader;
	/**
	 * Set from System.currentTimeMillis() in PlayerLoader.load; SetupResultListener subtracts it
	 * from the time at which setup succeeds.
	 */
	public final long createdAtMillis;

	public PlayerLoadRequest(PlayerLoader playerLoader, Context context, String videoId, String playlistId, String sessionId, PlayerParameters playerParameters, PlayerListener playerListener, VideoListener videoListener, AdListener adListener, Dailymotion.PlayerSetupListener playerSetupListener, long createdAtMillis) {
		this.loader = playerLoader;
		this.context = context;
		this.videoId = videoId;
		this.playlistId = playlistId;
		this.sessionId = sessionId;
		this.playerParameters = playerParameters;
		this.playerListener = playerListener;
		this.videoListener = videoListener;
		this.adListener = adListener;
		this.setupListener = playerSetupListener;
		this.createdAtMillis = createdAtMillis;
	}
}
