package com.iab.omid.library.dailymotion.internal;

import com.iab.omid.library.dailymotion.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Stand-in for the OM SDK partner build's session registry (the vendor build is not served): the
 * one registry of the process, holding the ad sessions that are running.
 */
public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final ArrayList<a_2> sessions = new ArrayList<>();

    public static c_2 c() {
        return INSTANCE;
    }

    public synchronized void a(a_2 session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public synchronized void d(a_2 session) {
        sessions.remove(session);
    }

    public synchronized Collection<a_2> b() {
        return Collections.unmodifiableCollection(new ArrayList<>(sessions));
    }
}
