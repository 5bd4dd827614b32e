/*
 * Receives the result of one PlayerSetupAttempt and settles it against the timeout. Both callbacks
 * cancel the pending timeout runnable. If the attempt had already timed out, they only log a
 * warning, because onSetupTimeout has already retried or reported failure. Otherwise they reset
 * the shared DefaultTimeOutPolicy and forward the result to the caller's listener. On success they
 * first record how long the setup took.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Set;

public final class SetupResultListener implements Dailymotion.PlayerSetupListener {
	public final PlayerSetupAttempt attempt;
	public final String playerId;
	public final PlayerView playerView;

	public SetupResultListener(String playerId, PlayerView playerView, PlayerSetupAttempt playerSetupAttempt) {
		this.playerId = playerId;
		this.playerView = playerView;
		this.attempt = playerSetupAttempt;
	}

	@Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
	public final void onPlayerSetupFailed(PlayerError playerError) {
		playerError.getClass();
		Set<LogLevel> set = PlayerLogger.enabledLevels;
		PlayerLogger.validateMessage("==> [" + this.playerId + "] Setup KO: removing reference to Player@" + this.playerView.hashCode());
		PlayerLogger.validateMessage("==> [" + this.playerId + "] Cancelled Player@" + this.playerView.hashCode() + " time out countdown.");
		TimeoutTimer timeoutTimer = this.attempt.timeoutTimer;
		if (timeoutTimer != null) {
			// Removing the runnable stops onSetupTimeout from running after the result has
			// arrived.
			timeoutTimer.handler.removeCallbacks(timeoutTimer.runnable);
		}
		PlayerSetupAttempt playerSetupAttempt = this.attempt;
		// This early return is what keeps the caller from getting both a timeout failure and a
		// late result.
		if (playerSetupAttempt.timedOut) {
			PlayerLogger.logWarning("==> [" + this.playerId + "] Player@" + this.playerView.hashCode() + " setup failed after time out.", "dm_android_sdk");
			return;
		}
		PlayerLoadRequest params = playerSetupAttempt.params;
		DefaultTimeOutPolicy timeoutState = params.loader.timeoutState;
		// A genuine failure clears the retry counter, so the next load computes its timeout from
		// the recorded durations again.
		timeoutState.timeOutCount = 0;
		timeoutState.timeoutSeconds = 12;
		params.setupListener.onPlayerSetupFailed(playerError);
	}

	@Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
	public final void onPlayerSetupSuccess(PlayerView playerView) {
		playerView.getClass();
		Set<LogLevel> set = PlayerLogger.enabledLevels;
		PlayerLogger.validateMessage("==> [" + this.playerId + "] Setup OK: removing reference to Player@" + this.playerView.hashCode());
		PlayerLogger.validateMessage("==> [" + this.playerId + "] Cancelled Player@" + this.playerView.hashCode() + " time out countdown.");
		TimeoutTimer timeoutTimer = this.attempt.timeoutTimer;
		if (timeoutTimer != null) {
			timeoutTimer.handler.removeCallbacks(timeoutTimer.runnable);
		}
		PlayerSetupAttempt playerSetupAttempt = this.attempt;
		if (playerSetupAttempt.timedOut) {
			PlayerLogger.logWarning("==> [" + this.playerId + "] Player@" + this.playerView.hashCode() + " setup success after time out.", "dm_android_sdk");
			return;
		}
		PlayerLoadRequest params = playerSetupAttempt.params;
		long currentTimeMillis = System.currentTimeMillis();
		DefaultTimeOutPolicy timeoutState = params.loader.timeoutState;
		// Measured from the creation of this attempt's request, so a retry's duration does not
		// include the earlier timed-out attempts.
		long elapsedMillis = currentTimeMillis - params.createdAtMillis;
		// Keep only the five most recent setup durations
		if (timeoutState.timeouts.size() > 5) {
			timeoutState.timeouts = new ArrayList(ListUtils.drop(timeoutState.timeouts, timeoutState.timeouts.size() - 5));
		}
		// With 5 entries stored, adding a sixth makes the list too long, and the check below drops
		// the oldest. PlayerLoader reads only the last entry.
		timeoutState.timeouts.add(Long.valueOf(elapsedMillis));
		if (timeoutState.timeouts.size() > 5) {
			timeoutState.timeouts = new ArrayList(ListUtils.drop(timeoutState.timeouts, timeoutState.timeouts.size() - 5));
		}
		DefaultTimeOutPolicy timeoutState2 = params.loader.timeoutState;
		// Setting the count back to 0 lets the next load use the recorded duration instead of the
		// fixed 12 seconds.
		timeoutState2.timeOutCount = 0;
		timeoutState2.timeoutSeconds = 12;
		params.setupListener.onPlayerSetupSuccess(playerView);
	}
}
