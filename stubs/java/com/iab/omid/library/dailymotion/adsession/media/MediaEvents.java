package com.iab.omid.library.dailymotion.adsession.media;

import com.iab.omid.library.dailymotion.adsession.a_2;

/**
 * Stand-in for the OM SDK partner build's media events (the vendor build is not served; its
 * verification scripts run in a WebView, which runs no JavaScript here). Keeps the last media event
 * reported for the session.
 */
public final class MediaEvents {
    private final a_2 adSession;
    private String lastEvent;

    public MediaEvents(a_2 adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(a_2 adSession) {
        return new MediaEvents(adSession);
    }

    public void firstQuartile() {
        publish("firstQuartile");
    }

    public void midpoint() {
        publish("midpoint");
    }

    public void thirdQuartile() {
        publish("thirdQuartile");
    }

    public void complete() {
        publish("complete");
    }

    private synchronized void publish(String event) {
        lastEvent = event;
    }

    public synchronized String getLastEvent() {
        return lastEvent;
    }

    public a_2 getAdSession() {
        return adSession;
    }
}
