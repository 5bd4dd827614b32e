/*
 * b8_2 variant whose length is fixed at 47; a() checks bounds, while b() reads the array directly.
 */
package com.google.android.gms.internal.consent_sdk;

import analytics.datalayer.DataLayerHelper;

public final class a8_2 extends b8_2 {
    public a8_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte a(int index) {
        // The OR is negative when either index < 0 or 46 - index < 0: index 47 gives 47 - 48 = -1,
        // so it throws "Index > length".
        if (((47 - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(DataLayerHelper.concatIntAndString(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(DataLayerHelper.concatIntAndTwoStrings(index, "Index > length: ", ", 47"));
        }
        return zza[index];
    }

    @Override
    public final byte b(int index) {
        // Unchecked read; callers must keep index within 0 to 46.
        return zza[index];
    }

    @Override
    public final int c() {
        return 47;
    }
}
