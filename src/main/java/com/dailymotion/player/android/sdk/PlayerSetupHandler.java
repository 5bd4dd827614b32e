/*
 * Finishes player setup once the JS player reports its result, then forwards that result to the
 * wrapped listener. On failure it builds an ErrorEvent with app and device info from the tracker,
 * launches its sending on an IO-dispatcher scope, logs the error and forwards it. On success it
 * marks the web view ready, applies the fullscreen orientation, registers the web view, enters
 * cast mode if a cast session is running, sends a SuccessEvent the same way and forwards the
 * result.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.chromecast.CastWrapper;
import com.dailymotion.player.android.sdk.tracker.ErrorEvent;
import com.dailymotion.player.android.sdk.tracker.EventSendJob;
import com.dailymotion.player.android.sdk.tracker.PlayerTracker;
import com.dailymotion.player.android.sdk.tracker.SuccessEvent;
import com.dailymotion.player.android.sdk.tracker.TrackerInfo;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenHolder;

import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.Set;

public final class PlayerSetupHandler implements Dailymotion.PlayerSetupListener {
	public final String playerId;
	public final PlayerParameters playerParameters;
	public final PlayerView playerView;
	public final Dailymotion.PlayerSetupListener setupListener;
	public final PlayerTracker tracker;
	/**
	 * Registered on the PlayerView only when setup succeeds.
	 */
	public final PlayerWebView webView;

	public PlayerSetupHandler(PlayerView playerView, String playerId, PlayerParameters playerParameters, PlayerWebView playerWebView, PlayerTracker playerTracker, Dailymotion.PlayerSetupListener playerSetupListener) {
		this.playerView = playerView;
		this.playerId = playerId;
		this.playerParameters = playerParameters;
		this.webView = playerWebView;
		this.tracker = playerTracker;
		this.setupListener = playerSetupListener;
	}

	@Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
	public final void onPlayerSetupFailed(PlayerError playerError) {
		playerError.getClass();
		PlayerTracker playerTracker = this.tracker;
		String code = playerError.getCode();
		String title = playerError.getTitle();
		String message = playerError.getMessage();
		// Every field comes from the tracker, so the event records the app and device that
		// produced the error.
		TrackerInfo trackerInfo = new TrackerInfo(playerTracker.getAppName(), playerTracker.getAppVersion(), playerTracker.getSdkVersion(), playerTracker.getDeviceModel());
		ErrorEvent errorEvent = new ErrorEvent(code, title, message, trackerInfo);
		CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
		// Report the event in the background
		CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, null, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new EventSendJob(playerTracker, errorEvent).run(continuation), 3);
		Set<LogLevel> set = PlayerLogger.enabledLevels;
		// The listener is notified after the send is launched; the launched job is not kept or
		// awaited here.
		PlayerLogger.logError("Error during JS Player initialization: " + playerError.getMessage());
		this.setupListener.onPlayerSetupFailed(playerError);
	}

	@Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
	public final void onPlayerSetupSuccess(PlayerView playerView) {
		playerView.getClass();
		// Marked ready before the web view is registered and before cast mode is entered.
		this.playerView.isPlayerWebViewReady.set(true);
		Set<LogLevel> set = PlayerLogger.enabledLevels;
		LogUtils.appendAndLog(new StringBuilder("["), this.playerId, "] Successfully initialized JS Player");
		// FullscreenHolder.orientation is accessed through the class, so it is shared by all
		// players, and the latest successful setup sets it.
		FullscreenHolder.orientation = this.playerParameters.getOrientation();
		this.playerView.registerPlayerWebView$sdk_release(this.webView);
		CastWrapper castWrapper = this.playerView.castWrapper;
		castWrapper.getClass();
		// Skipped when the cast SDK is unavailable. A null castManager also skips cast mode.
		if (Dailymotion.INSTANCE.isCastSdkAvailable()) {
			CastManager castManager = castWrapper.castManager;
			if (castManager != null && castManager.isCastSessionRunning()) {
				this.playerView.enterCastMode$sdk_release();
			}
		}
		PlayerTracker playerTracker = this.tracker;
		SuccessEvent successEvent = new SuccessEvent(new TrackerInfo(playerTracker.getAppName(), playerTracker.getAppVersion(), playerTracker.getSdkVersion(), playerTracker.getDeviceModel()));
		CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
		// Report the event in the background
		CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, null, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new EventSendJob(playerTracker, successEvent).run(continuation), 3);
		// Forwards this handler's own playerView rather than the argument it received.
		this.setupListener.onPlayerSetupSuccess(this.playerView);
	}
}
