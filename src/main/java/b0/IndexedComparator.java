package b0;

import java.util.Comparator;

import app.codec.State;

/**
 * Comparator switched by kind. Kind 5 orders Aztec encoder states by the bits they use.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((State) first).d - ((State) second).d;
    }
}
