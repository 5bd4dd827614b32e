/*
 * Appends two strings to a builder and passes the result to PlayerLogger.validateMessage.
 */
package com.dailymotion.player.android.sdk;

public abstract class LogUtils {
	public static void appendAndLog(StringBuilder builder, String value, String message) {
		builder.append(value);
		builder.append(message);
		PlayerLogger.validateMessage(builder.toString());
	}
}
