/*
 * Holds one iterator of the source, taken at construction, so every pass over a
 * TransformingSequence walks the source afresh.
 */
package sequences;

import java.util.Iterator;

/** The iterator of a TransformingSequence: the source's elements, each transformed as it is reached. */
public final class SequenceIterator implements Iterator {
    public final Iterator iterator;
    public final TransformingSequence sequence;

    public SequenceIterator(TransformingSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        // The transformer runs on every call, so two iterators transform each element twice; an
        // exhausted source throws from its own next.
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override
    public void remove() {
        // Always throws, whatever the source iterator supports.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
