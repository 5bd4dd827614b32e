package z;

import androidx.collection.SparseArrayCompat;

/** SparseArrayCompat, with its get under the name its callers use. */
public final class k_2<E> extends SparseArrayCompat<E> {
    public E c(int key) {
        return get(key);
    }
}
