package j6;

import ads.AdIdReceiver;

import t.SeriesListData;

/**
 * The advertising id result of one Fenbenix source (builder): mode 0 came through the look-up
 * future, mode 1 through the fetch task. The id and its limit flag are kept here for the source;
 * sourceCallback is the source's own continuation, handed in by the player.
 */
public final class AdIdCallback implements AdIdReceiver {
    public final SeriesListData builder;
    public final Object sourceCallback;
    public final int mode;
    public String adId;
    public boolean limitAdTracking;

    public AdIdCallback(SeriesListData builder, Object sourceCallback, int mode) {
        this.builder = builder;
        this.sourceCallback = sourceCallback;
        this.mode = mode;
    }

    @Override
    public void onAdIdResult(String adId, boolean isLimitAdTrackingEnabled) {
        onResult(adId, isLimitAdTrackingEnabled);
    }

    public void onResult(String adId, boolean isLimitAdTrackingEnabled) {
        this.adId = adId;
        this.limitAdTracking = isLimitAdTrackingEnabled;
    }
}
