package com.google.android.gms.internal.ads;

/** Whether the screen is off (b), kept once for the process (d) and told to its listener (c) through a. */
public final class zd2 {
    public static final zd2 d = new zd2();
    public boolean b;
    public ScreenListener c;

    public interface ScreenListener {
        void onScreenOff(boolean off);
    }

    public void a(boolean off, ScreenListener listener) {
        if (listener != null) {
            listener.onScreenOff(off);
        }
    }
}
