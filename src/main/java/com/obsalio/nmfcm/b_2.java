package com.obsalio.nmfcm;

/** The FCM module's handler object the SDK keeps beside its component (Obsalio.nmProviderHandler). */
public final class b_2 {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }
}
