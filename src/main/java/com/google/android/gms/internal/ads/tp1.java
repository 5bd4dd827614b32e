package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Owner of the executor (a) that a receiver's slow work is handed to. */
public final class tp1 {
    public final Executor a;

    public tp1(Executor a) {
        this.a = a;
    }
}
