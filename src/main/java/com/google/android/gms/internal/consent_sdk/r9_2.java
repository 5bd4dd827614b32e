package com.google.android.gms.internal.consent_sdk;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Stand-in: a message's repeated field list (as e3_2 uses it). b() is the shared empty list that
 * can't be changed; zzd gives a changeable copy with room for the given size.
 */
public final class r9_2 extends AbstractList implements w7_2 {
    private static final r9_2 zza = new r9_2(new ArrayList(0), false);
    private final ArrayList zzb;
    private final boolean zzc;

    private r9_2(ArrayList items, boolean modifiable) {
        this.zzb = items;
        this.zzc = modifiable;
    }

    public static r9_2 b() {
        return zza;
    }

    @Override
    public final boolean a() {
        return zzc;
    }

    @Override
    public final y8_2 zzd(int size) {
        if (size < zzb.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList items = new ArrayList(size);
        items.addAll(zzb);
        return new r9_2(items, true);
    }

    @Override
    public final Object get(int index) {
        return zzb.get(index);
    }

    @Override
    public final int size() {
        return zzb.size();
    }

    @Override
    public final void add(int index, Object element) {
        if (!zzc) {
            throw new UnsupportedOperationException();
        }
        zzb.add(index, element);
        modCount++;
    }
}
