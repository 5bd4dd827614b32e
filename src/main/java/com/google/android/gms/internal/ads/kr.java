package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * A loaded consent form, as the consent request of m_2.D returns it. j is the ad and player log
 * (OMID, PAL, Fenbenix): u debug, q info, r error.
 */
public class kr {
    /** Replaced by the Fenbenix player at load (kr.j = new shape.f_2()): the same log. */
    public static kr j = new kr();

    /**
     * The Fenbenix player's session manager role (kind 0, FenbenixVideoPlayer.load): a listeners,
     * b executor, c config, e reporters, f and i the player holder, g the pending events.
     */
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    /** The current ad session (ExoPlayerAdapter creates it on the first playlist load). */
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    /** The ExoPlayerAdapter the session is wired to. */
    public Object h;
    public Object i;

    public kr() {
        this(-1);
    }

    public kr(int kind) {
        this.kind = kind;
    }

    public void u(String message) {
        Log.d("AdLog", message);
    }

    public void q(String message) {
        Log.i("AdLog", message);
    }

    public void r(String message) {
        Log.e("AdLog", message);
    }
}
