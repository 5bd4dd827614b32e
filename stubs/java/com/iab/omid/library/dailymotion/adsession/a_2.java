package com.iab.omid.library.dailymotion.adsession;

import com.iab.omid.library.dailymotion.publisher.AdSessionStatePublisher;

/**
 * Stand-in for the OM SDK partner build's ad session (the vendor build is not served): an id and
 * the publisher that takes the session's view states.
 */
public final class a_2 {
    private final String id;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public a_2(String id) {
        this.id = id;
    }

    public String c() {
        return id;
    }

    public AdSessionStatePublisher d() {
        return publisher;
    }
}
