/*
 * Builds a read-only List on the size() and get(i) of subclasses: searches scan by index,
 * iterators are c1_2 objects starting at an index, and sublists are d1_2 views. The four
 * index-based mutators shown throw UnsupportedOperationException.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Stand-in: the consent SDK's immutable list (Guava's ImmutableList role) that h1_2 (an array) and
 * d1_2 (a part of another list) give; c1_2 walks it. Changes are not supported.
 */
public abstract class e1 extends b1_2 implements List, RandomAccess {
    @Override
    public int a(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public int indexOf(Object o) {
        // A null argument always gives -1, since matching calls o.equals on each element.
        if (o != null) {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (o.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        if (o != null) {
            // Scans from the end so the last match wins; in [x, y, x], lastIndexOf(x) is 2 while
            // indexOf gives 0.
            for (int i = size() - 1; i >= 0; i--) {
                if (o.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new c1_2(this, index);
    }

    @Override
    public e1 subList(int start, int end) {
        w0_2.e(start, end, size());
        int length = end - start;
        // A range as long as the whole list, such as subList(0, size()), returns this list itself
        // rather than a new view.
        if (length == size()) {
            return this;
        }
        // A zero-length range returns h1_2.zza instead of making a d1_2 view.
        if (length == 0) {
            return h1_2.zza;
        }
        return new d1_2(this, start, length);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }
}
