package com.google.android.gms.internal.ads;

import java.io.IOException;

/** A read position or length that is not a whole number of units. */
public final class qf_2 extends IOException {
}
