package am;

import java.util.Iterator;

/** asSequence. */
public final class l_2 {
    private l_2() {
    }

    public static <T> a_2<T> r(Iterator<T> iterator) {
        return new a_2<>(iterator);
    }
}
