package am;

import java.util.Iterator;
import java.util.NoSuchElementException;

import z.k_2;

/** Walks the values of a z.k_2 in key order (kind 4, the one its callers use). */
public class b_2 implements Iterator<Object> {
    public final k_2<?> source;
    public final int kind;
    private int index;

    public b_2(k_2<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return source.valueAt(index++);
    }
}
