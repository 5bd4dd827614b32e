package com.dailymotion.player.android.sdk.ads.omid;

import com.iab.omid.library.dailymotion.adsession.media.MediaEvents;

/**
 * The four quartile reports of a web ad (first quartile, midpoint, third quartile, complete), each
 * handed the ad's media events.
 */
public final class o_2 {

    public static kotlin.Unit a(MediaEvents mediaEvents) {
        mediaEvents.firstQuartile();
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit b(MediaEvents mediaEvents) {
        mediaEvents.midpoint();
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit c(MediaEvents mediaEvents) {
        mediaEvents.thirdQuartile();
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit d(MediaEvents mediaEvents) {
        mediaEvents.complete();
        return kotlin.Unit.INSTANCE;
    }
}
