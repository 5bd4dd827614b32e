package com.google.android.exoplayer2.text;

/** A decoder run on its own thread (PollingThread mode 3): f decodes the next queued input, false once released. */
public abstract class j_2 {
    public abstract boolean f() throws InterruptedException;
}
