package com.dailymotion.player.android.sdk.timeout;

/**
 * Decides how long a player setup may take before it is tried again.
 */
public interface TimeOutPolicy {
}
