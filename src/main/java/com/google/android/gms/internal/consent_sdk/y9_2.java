package com.google.android.gms.internal.consent_sdk;

import java.util.AbstractMap;
import java.util.Set;
import java.util.TreeMap;

/** Stand-in: the consent SDK's sorted map of message fields by number; g puts, x9_2 is its entry set. */
public final class y9_2 extends AbstractMap {
    final TreeMap zza = new TreeMap();

    public final Object g(Comparable key, Object value) {
        return zza.put(key, value);
    }

    @Override
    public final Object get(Object key) {
        return zza.get(key);
    }

    @Override
    public final Object remove(Object key) {
        return zza.remove(key);
    }

    @Override
    public final void clear() {
        zza.clear();
    }

    @Override
    public final int size() {
        return zza.size();
    }

    /** An iterator over the stored entries (for e1). */
    public final java.util.Iterator entries() {
        return zza.entrySet().iterator();
    }

    @Override
    public final Set entrySet() {
        return new x9_2(this);
    }
}
