/*
 * Holds parallel arrays a and b with a mutability flag d; e is a shared empty, immutable instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ba_2 {
    public static final ba_2 e = new ba_2(new int[0], new Object[0], false);
    public final int[] a;
    public final Object[] b;
    /**
     * Starts at -1, and nothing here changes it.
     */
    public int c = -1;
    public boolean d;

    public ba_2(int[] fields, Object[] values, boolean isMutable) {
        this.a = fields;
        this.b = values;
        this.d = isMutable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            // Any ba_2 compares equal to any other, since the contents of a and b are never
            // compared.
            if (!(obj instanceof ba_2)) {
                return false;
            } else {
                ba_2 other = (ba_2) obj;
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances alike.
        return 506991;
    }
}
