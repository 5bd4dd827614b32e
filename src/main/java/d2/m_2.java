package d2;

import androidx.collection.SparseArrayCompat;

import am.b_2;

/** Walks a navigation graph's destinations. */
public final class m_2 extends b_2 {
    public m_2(SparseArrayCompat<?> nodes) {
        super(nodes, 4);
    }
}
