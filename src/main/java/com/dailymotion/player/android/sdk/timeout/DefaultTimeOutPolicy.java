package com.dailymotion.player.android.sdk.timeout;

import java.util.ArrayList;

/**
 * Shared by every player of the process: the recent setup durations in milliseconds (at most
 * five), the timeouts in a row, and the last timeout in seconds (-1 while none was worked out).
 */
public final class DefaultTimeOutPolicy {
	public int timeOutCount;
	public int timeoutSeconds = -1;
	public ArrayList<Long> timeouts = new ArrayList<>();
}
