package v4;

import java.util.List;

/**
 * One entry of the grouped list: its key (a), its pooled values (b, made on first use), and the
 * next (c) and previous (d) entries of the ring. A new entry links to itself.
 */
public final class c_2 {
    public final Object a;

    public List<Object> b;

    public c_2 c = this;

    public c_2 d = this;

    public c_2(Object key) {
        this.a = key;
    }
}
