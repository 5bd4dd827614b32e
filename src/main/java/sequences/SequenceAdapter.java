package sequences;

import java.util.Iterator;

/**
 * An Iterable seen as a sequence (Kotlin's asSequence); kind 3, the one the regex code passes, is
 * an IntRange of group indices.
 */
public final class SequenceAdapter implements Sequence {
    public final Object source;
    public final int kind;

    public SequenceAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return ((Iterable) this.source).iterator();
    }
}
