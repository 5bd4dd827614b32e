package com.google.android.gms.internal.ads;

/** The ad player's audio capabilities receiver: its audio attributes (i), routed device (h) and the capabilities last reported (a). */
public final class e24 {
    public Object i;
    public Object h;
    public d24 current;

    public void a(d24 capabilities) {
        current = capabilities;
    }
}
