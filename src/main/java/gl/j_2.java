package gl;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The list operations the mappers and state machines call, handing on to the Kotlin collections. */
public final class j_2 {
    private j_2() {
    }

    /** filterNotNull. */
    public static <T> List<T> K(Iterable<? extends T> source) {
        return CollectionsKt.filterNotNull(source);
    }

    /**
     * joinToString in the Java form with its defaults mask: bit 1 separator (", "), bits 2 and 4
     * prefix and postfix (empty), bit 32 transform (toString).
     */
    public static <T> String Q(Iterable<? extends T> source, CharSequence separator, CharSequence prefix,
                               CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(source,
                (mask & 1) != 0 || separator == null ? ", " : separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
