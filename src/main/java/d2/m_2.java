package d2;

import am.b_2;
import z.k_2;

/** Walks a navigation graph's destinations. */
public final class m_2 extends b_2 {
    public m_2(k_2<?> nodes) {
        super(nodes, 4);
    }
}
