/*
 * Runs Kotlin Function0 callbacks on the Android main thread by posting them to a Handler bound to
 * the main Looper.
 */
package com.dailymotion.player.android.sdk;

import android.os.Handler;
import android.os.Looper;



public final class MainThreadDispatcher {
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static final void runPosted(kotlin.jvm.functions.Function0 function0) {
		function0.invoke();
	}

	public final void postToMainThread(final kotlin.jvm.functions.Function0 function0) {
		// Throws NullPointerException on a null callback before anything is posted.
		function0.getClass();
		this.mainHandler.post(() -> runPosted(function0));
	}
}
