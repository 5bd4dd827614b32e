package com.google.android.gms.internal.ads;

import java.io.IOException;

/** A variable-length number longer than 64 bits. */
public final class pf_2 extends IOException {
}
