package com.google.android.material.shape;

/**
 * The remote-configuration module instance the view-model component, the guide and the livestream
 * view models hold; it carries no state of its own. It is also the ad and player log the Fenbenix
 * player installs as kr.j (kr's u/q/r).
 */
public final class f_2 extends com.google.android.gms.internal.ads.kr {

    public f_2() {
    }

    /** Today's index in the guide's week of days, Monday first (Monday 0 ... Sunday 6). */
    public static int t() {
        return (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
    }
}
