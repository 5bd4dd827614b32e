package androidx.datastore.preferences.protobuf;

import com.google.android.gms.internal.consent_sdk.y9_2;

import java.util.Iterator;

/** Stand-in: the entry iterator of the consent SDK's sorted field map (y9_2), as its entry set x9_2 hands out (not DataStore's). */
public final class e1 implements Iterator {
    private final Iterator zza;

    public e1(y9_2 map) {
        this.zza = map.entries();
    }

    @Override
    public final boolean hasNext() {
        return zza.hasNext();
    }

    @Override
    public final Object next() {
        return zza.next();
    }

    @Override
    public final void remove() {
        zza.remove();
    }
}
