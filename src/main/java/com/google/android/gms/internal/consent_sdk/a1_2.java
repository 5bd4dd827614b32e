/*
 * Abstract two-way list iterator whose cursor moves over indices 0 to size; subclasses supply only
 * a(index), the element at a position.
 */
package com.google.android.gms.internal.consent_sdk;

import errors.ErrorReporter;

public abstract class a1_2 extends m1_2 {
    private final int zza;
    private int zzb;

    public a1_2(int size, int index) {
        // Both values go to w0_2.d before any field is set.
        w0_2.d(index, size);
        this.zza = size;
        this.zzb = index;
    }

    @Override
    public final boolean hasNext() {
        return zzb < zza;
    }

    @Override
    public final boolean hasPrevious() {
        return zzb > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Reads at the cursor, then advances: with size 2 and cursor 0, next returns a(0) and
            // leaves the cursor at 1.
            return a(zzb++);
        } else {
            // Past the end it reports through ErrorReporter and returns null rather than throwing.
            ErrorReporter.report();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return zzb;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first, then reads: with cursor 2, previous returns a(1).
            return a(--zzb);
        } else {
            ErrorReporter.report();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return zzb - 1;
    }

    public abstract Object a(int index);
}
