package com.google.android.gms.internal.pal;

/**
 * A session context built in slots: the OM session context (OmidProvider: a partner, b resources,
 * c verification map, d custom data, e content URL, f content type) and the Fenbenix player config
 * (FenbenixVideoPlayer: a id source, b callback, c player, d view, e URL, f tracking options).
 */
public final class jj_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
