/*
 * Writes SDK messages to Android Log as errors or warnings, gated by the levels in enabledLevels.
 * That set is built here with Error and Warning, so both methods pass the gate. Each message goes
 * through logInChunks, which splits it and passes every piece to a chunk callback that calls Log.e
 * or Log.w.
 */
package com.dailymotion.player.android.sdk;

import android.util.Log;



import contextfix.ContextUtils;

import java.util.Set;

public final class PlayerLogger {
	public static final Set<LogLevel> enabledLevels = ContextUtils.setOf(new LogLevel[]{LogLevel.Error.INSTANCE, LogLevel.Warning.INSTANCE});

	// Hands the message to the callback in pieces of at most 4000 characters
	public static void logInChunks(String message, kotlin.jvm.functions.Function1 function1) {
		// A 9000-character message is emitted as pieces of 4000, 4000 and 1000, one recursive call
		// per piece.
		if (message.length() <= 4000) {
			function1.invoke(message);
		} else {
			String substring = message.substring(0, 4000);
			String substring2 = message.substring(4000);
			function1.invoke(substring);
			logInChunks(substring2, function1);
		}
	}

	/**
	 * Only checks for null; nothing is written to Log.
	 */
	public static void validateMessage(final String message) {
		message.getClass();
	}

	/**
	 * The message parameter is ignored; only the chunk in value is logged.
	 */
	public static final kotlin.Unit logErrorChunk(String tag, String message, String value) {
		value.getClass();
		Log.e(tag, value);
		return kotlin.Unit.INSTANCE;
	}

	public static void logError(final String message) {
		message.getClass();
		Set<LogLevel> set = enabledLevels;
		boolean enabled = false;
		if (!set.isEmpty()) {
			// None is checked before All, so a set that contains both disables logging. An empty
			// set also disables it.
			if (!set.contains(LogLevel.None.INSTANCE)) {
				if (set.contains(LogLevel.All.INSTANCE)) {
					enabled = true;
				} else {
					enabled = set.contains(LogLevel.Error.INSTANCE);
				}
			}
		}
		if (enabled) {
			// Error output always uses the fixed tag dm_android_sdk, while logWarning takes its
			// tag from the caller.
			logInChunks(message, value -> logErrorChunk("dm_android_sdk", message, (String) value));
		}
	}

	public static final kotlin.Unit logWarningChunk(String tag, String message, String value) {
		value.getClass();
		Log.w(tag, value);
		return kotlin.Unit.INSTANCE;
	}

	public static void logWarning(String message, String tag) {
		message.getClass();
		tag.getClass();
		Set<LogLevel> set = enabledLevels;
		LogLevel.Warning warning = LogLevel.Warning.INSTANCE;
		boolean enabled = false;
		if (!set.isEmpty()) {
			if (set.contains(LogLevel.None.INSTANCE)) {
				enabled = false;
			} else if (set.contains(LogLevel.All.INSTANCE)) {
				enabled = true;
			} else {
				enabled = set.contains(warning);
			}
		}
		if (enabled) {
			logInChunks(message, value -> logWarningChunk(tag, message, (String) value));
		}
	}
}
