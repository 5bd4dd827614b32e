package com.dailymotion.player.android.sdk.timeout;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs the timeout action on the main thread once its delay is posted; removing the runnable from
 * the handler cancels it.
 */
public final class TimeoutTimer {
	public final int timeoutSeconds;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Runnable runnable;

	public TimeoutTimer(int timeoutSeconds, Function0<?> action) {
		this.timeoutSeconds = timeoutSeconds;
		this.runnable = action::invoke;
	}
}
