/*
 * A lazy mapped view of another sequence: nothing is transformed until its iterator is advanced.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Kotlin's TransformingSequence (Sequence.map): each element of sequence passed through transformer. */
public final class TransformingSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        // Each call returns an independent iterator, so the sequence can be walked again when its
        // source allows.
        return new SequenceIterator(this);
    }
}
