package am;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A sequence over an iterator, walked once. */
public final class a_2<T> implements Sequence<T> {
    private Iterator<T> source;

    public a_2(Iterator<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        Iterator<T> it = source;
        if (it == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        source = null;
        return it;
    }
}
