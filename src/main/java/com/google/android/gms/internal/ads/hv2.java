package com.google.android.gms.internal.ads;

/** What an audio header may use: flags a to e reject or allow its optional parts, f is the field width to skip. */
public final class hv2 {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public int f;
}
