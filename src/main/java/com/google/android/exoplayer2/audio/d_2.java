package com.google.android.exoplayer2.audio;

/** A module version choice: a the fallback version, b the primary version, c the pick (-1 fallback, 1 primary, 0 none). */
public final class d_2 {
    public int a;
    public int b;
    public int c;
}
