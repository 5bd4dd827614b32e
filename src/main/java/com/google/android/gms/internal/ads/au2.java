package com.google.android.gms.internal.ads;

/** An audio header the player's configuration does not support. */
public final class au2 extends Exception {
}
