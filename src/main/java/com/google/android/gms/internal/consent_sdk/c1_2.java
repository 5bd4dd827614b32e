/*
 * a1_2 iterator over an e1 list: it takes the size once at construction and reads each element
 * with get.
 */
package com.google.android.gms.internal.consent_sdk;

public final class c1_2 extends a1_2 {
    private final e1 zza;

    public c1_2(e1 list, int index) {
        super(list.size(), index);
        this.zza = list;
    }

    @Override
    public final Object a(int index) {
        return zza.get(index);
    }
}
