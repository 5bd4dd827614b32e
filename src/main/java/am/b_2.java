package am;

import androidx.collection.SparseArrayCompat;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the values of a SparseArrayCompat in key order (kind 4, the one its callers use). */
public class b_2 implements Iterator<Object> {
    public final SparseArrayCompat<?> source;
    public final int kind;
    private int index;

    public b_2(SparseArrayCompat<?> source, int kind) {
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
