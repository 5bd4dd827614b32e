/*
 * Receives an advertising id together with whether the user has limited ad tracking.
 */
package com.melrino.fenbenix.exo.source;

public interface AdIdCallback {
    void onAdIdResult(String adId, boolean isLimitAdTrackingEnabled);
}
