/*
 * Iterates over exactly one stored object: the first next() returns zza and sets zzb, after which
 * hasNext() is false and any further next() calls ErrorReporter.throwNoSuchElement().
 */
package com.google.android.gms.internal.consent_sdk;

import errors.ErrorReporter;

public final class g1_2 extends l1_2 {
    private boolean zzb;
    private final Object zza;

    public g1_2(Object obj) {
        this.zza = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.zzb;
    }

    @Override
    public final Object next() {
        if (!this.zzb) {
            this.zzb = true;
            return this.zza;
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }
}
