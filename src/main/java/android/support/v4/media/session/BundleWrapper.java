package android.support.v4.media.session;

import android.os.Bundle;

/** Hands an event's parameter bundle on to the analytics helper as its own copy. */
public final class BundleWrapper {
    private BundleWrapper() {
    }

    public static Bundle wrap(Bundle bundle) {
        return new Bundle(bundle);
    }
}
