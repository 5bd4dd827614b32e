package a2;

import androidx.collection.SparseArrayCompat;

import ringbuffer.PersistentRingBuffer;

/**
 * A navigation graph: its destinations by id are kept in g (PersistentRingBuffer's graph role:
 * buffer is this graph, comparator its SparseArrayCompat of nodes), which finds destinations and deep-link
 * matches across the graph, its children and its parents.
 */
public final class d0_2 extends b0_2 implements Iterable<Object> {
    public final PersistentRingBuffer g = new PersistentRingBuffer();

    public d0_2() {
        g.buffer = this;
        g.comparator = new SparseArrayCompat<b0_2>();
    }

    @Override
    public d2.m_2 iterator() {
        return new d2.m_2((SparseArrayCompat<?>) g.comparator);
    }

    /** This graph's best match for the request, itself, its children and its parents included. */
    public a0_2 i(xk.d_2 request, b0_2 lastVisited) {
        return g.resolveAdjacent(e(request), request, true, lastVisited);
    }
}
