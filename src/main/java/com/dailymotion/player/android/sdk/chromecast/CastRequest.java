package com.dailymotion.player.android.sdk.chromecast;

/**
 * Holds an id and a url, both kept exactly as passed, null included.
 */
public final class CastRequest {
    public final String id;
    public final String url;

    // The name is accepted but not kept.
    public CastRequest(String name, String id, String url) {
        this.id = id;
        this.url = url;
    }
}
