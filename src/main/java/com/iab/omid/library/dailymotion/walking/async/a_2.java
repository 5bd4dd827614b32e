/*
 * Holds the input shared by the JSON-dispatching tasks, on top of the provider kept by b_2: a
 * private copy of the session id set, the JSON payload as given, and a timestamp.
 */
package com.iab.omid.library.dailymotion.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b_2 {
    protected final HashSet<String> c;
    protected final JSONObject d;
    protected final long e;

    public a_2(b_3 jsonProvider, HashSet<String> sessionIds, JSONObject jsonData, long timestamp) {
        super(jsonProvider);
        // The set is copied, so later changes to the caller's set do not change which sessions
        // this task targets.
        this.c = new HashSet<>(sessionIds);
        this.d = jsonData;
        this.e = timestamp;
    }
}
