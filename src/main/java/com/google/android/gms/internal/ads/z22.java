package com.google.android.gms.internal.ads;

/** The ad player's state as its commands (m) leave it: kind 1 stops playing. */
public final class z22 {
    public boolean playing;

    public void m(ji_2 command) {
        if (command.kind == 1) {
            playing = false;
        }
    }
}
