/*
 * Base class for immutable collections. Every mutator throws UnsupportedOperationException, so
 * contents stay as built. Subclasses supply a(dst), which fills an array, and may expose a backing
 * array through d(), with c() and b() as start and end offsets. toArray, stream and spliterator
 * are built on those pieces.
 */
package com.google.android.gms.internal.consent_sdk;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class b1_2 extends AbstractCollection implements Serializable, Collection {
    /**
     * Shared empty array: toArray() passes it so a correctly typed Object[] is allocated, and an
     * empty collection returns this same array.
     */
    private static final Object[] zza = new Object[0];

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the elements into dst starting at index 0; dst is already at least size() long.
     */
    public abstract int a(Object[] dst);

    @Override
    public abstract boolean contains(Object o);

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * End offset into the array from d(); a subclass whose d() returns an array must override both
     * b() and c().
     */
    public int b() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forEach(Consumer action) {
        Iterable$_CC.$default$forEach(this, action);
    }

    /**
     * Returning null means there is no backing array, so toArray copies through a() instead.
     */
    public Object[] d() {
        return null;
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate filter) {
        return Collection$_CC.$default$removeIf(this, filter);
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    /**
     * Start offset into the array from d(); it is read only when d() is not null.
     */
    public int c() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] dst) {
        Objects.requireNonNull(dst);
        int size = size();
        int dstLength = dst.length;
        // If dst is too short, the result is a new array of dst's runtime type rather than dst
        // itself.
        if (dstLength < size) {
            Object[] internal = d();
            if (internal != null) {
                // Copies the range from c() up to b() straight out of the backing array, typed
                // like dst.
                return Arrays.copyOfRange(internal, c(), b(), dst.getClass());
            }
            if (dstLength != 0) {
                // Shrinking to zero first means the next copy brings over no old elements of dst,
                // only a typed array of nulls.
                dst = Arrays.copyOf(dst, 0);
            }
            dst = Arrays.copyOf(dst, size);
        } else if (dstLength > size) {
            // With spare room, the slot after the last element is set to null: size 3 and dst
            // length 5 set dst[3], and elements fill 0 to 2.
            dst[size] = null;
        }
        this.a(dst);
        return dst;
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        // Builds a j$ spliterator over this collection with fixed characteristic flags;
        // spliterator() converts it to the java.util type.
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final Object[] toArray() {
        return toArray(zza);
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        return Collection$_CC.$default$toArray(this, generator);
    }
}
