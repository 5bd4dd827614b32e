/*
 * Runs one timed setup of a PlayerView. startSetup arms a TimeoutTimer and starts initialising the
 * view with a SetupResultListener. Whichever fires first decides the outcome. If the timer fires,
 * onSetupTimeout marks the attempt as timed out and either calls PlayerLoader.load again or
 * reports failure. If a result arrives first, the listener cancels the timer and updates the
 * shared DefaultTimeOutPolicy. The timedOut flag is the state both paths share.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.google.android.gms.internal.measurement.o8_2;


import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PlayerSetupAttempt {
	public final PlayerLoadRequest params;
	/**
	 * Once set, SetupResultListener ignores any later result for this attempt, so the caller's
	 * listener is not notified twice.
	 */
	public boolean timedOut;
	/**
	 * Kept so SetupResultListener can remove the pending timeout runnable when setup finishes in
	 * time.
	 */
	public TimeoutTimer timeoutTimer;

	public PlayerSetupAttempt(PlayerLoadRequest playerLoadRequest) {
		playerLoadRequest.getClass();
		this.params = playerLoadRequest;
	}

	// Retries the setup until the timeout count reaches 2, then reports failure
	public static final kotlin.Unit onSetupTimeout(PlayerSetupAttempt playerSetupAttempt, PlayerView playerView) {
		playerSetupAttempt.timedOut = true;
		PlayerLoadRequest playerLoadRequest = playerSetupAttempt.params;
		playerView.getClass();
		DefaultTimeOutPolicy timeoutState = playerLoadRequest.loader.timeoutState;
		// The counter lives on the loader's shared policy, so it carries across retries.
		timeoutState.timeOutCount++;
		Set<LogLevel> set = PlayerLogger.enabledLevels;
		StringBuilder sb = new StringBuilder("==> Time out for Player@");
		sb.append(playerView.hashCode());
		sb.append(" setup reached: timeOutCount=");
		sb.append(playerLoadRequest.loader.timeoutState.timeOutCount);
		sb.append(", canRetry=");
		sb.append(playerLoadRequest.loader.timeoutState.timeOutCount < 2);
		PlayerLogger.logWarning(sb.toString(), "dm_android_sdk");
		PlayerLoader loader = playerLoadRequest.loader;
		DefaultTimeOutPolicy timeoutState2 = loader.timeoutState;
		// Starting from 0, the first timeout raises the count to 1, which is below 2, so load runs
		// again with a new PlayerView. Because the count is non-zero, the retry's timeout is 12
		// seconds. The second timeout raises the count to 2, which resets the policy and reports
		// failure.
		if (timeoutState2.timeOutCount < 2) {
			loader.load(playerLoadRequest.context, playerLoadRequest.videoId, playerLoadRequest.playlistId, playerLoadRequest.sessionId, playerLoadRequest.playerParameters, playerLoadRequest.playerListener, playerLoadRequest.videoListener, playerLoadRequest.adListener, playerLoadRequest.setupListener);
		} else {
			// The reset lets the next load start from the measured-duration timeout again.
			timeoutState2.timeOutCount = 0;
			timeoutState2.timeoutSeconds = 12;
			PlayerLogger.logWarning("==> Time out: reached maximum attempt to create Player@" + playerView.hashCode(), "dm_android_sdk");
			playerLoadRequest.setupListener.onPlayerSetupFailed(new PlayerError("-1", "Player setup failed", "Reached maximum attempt to create a player. Try again later"));
		}
		return kotlin.Unit.INSTANCE;
	}

	public final void startSetup(PlayerView playerView, int timeoutSeconds, String videoId, String playlistId, String sessionId, PlayerParameters playerParameters, PlayerListener playerListener, VideoListener videoListener, AdListener adListener) {
		playerView.getClass();
		videoId.getClass();
		playerParameters.getClass();
		String playerTag = String.valueOf(playerView.hashCode());
		Set<LogLevel> set = PlayerLogger.enabledLevels;
		PlayerLogger.validateMessage(o8_2.r("==> [", playerTag, "] Init: saved reference to newly created Player@").append(playerView.hashCode()).toString());
		// The timer must be stored before the runnable is posted and before initialisation begins,
		// so that a quick result can find it and cancel it.
		TimeoutTimer timeoutTimer = new TimeoutTimer(timeoutSeconds, () -> onSetupTimeout(this, playerView));
		this.timeoutTimer = timeoutTimer;
		timeoutTimer.handler.postDelayed(timeoutTimer.runnable, TimeUnit.SECONDS.toMillis(timeoutSeconds));
		PlayerLogger.validateMessage(o8_2.r("==> [", playerTag, "] Started Player@").append(playerView.hashCode()).append(" setup time out countdown of: ").append(timeoutSeconds).append(" seconds.").toString());
		// The SetupResultListener receives this attempt, which lets it cancel the timer and check
		// timedOut.
		playerView.initialize$sdk_release(videoId, playlistId, sessionId, playerParameters, playerListener, videoListener, adListener, new SetupResultListener(playerTag, playerView, this));
	}
}
