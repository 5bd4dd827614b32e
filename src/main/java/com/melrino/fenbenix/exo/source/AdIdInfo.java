/*
 * Immutable pair of an advertising id and its limit-ad-tracking flag, passed from AdIdFetchTask's
 * worker step to its result step.
 */
package com.melrino.fenbenix.exo.source;

public final class AdIdInfo {
    public final String adId;
    public final boolean limitAdTracking;

    public AdIdInfo(String adId, boolean limitAdTracking) {
        this.adId = adId;
        this.limitAdTracking = limitAdTracking;
    }
}
