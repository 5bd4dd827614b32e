package gl;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The list operations the mappers and state machines call, handing on to the Kotlin collections. */
public final class j_2 {
    private j_2() {
    }

    /** toList. */
    public static <T> List<T> g0(Iterable<? extends T> source) {
        return CollectionsKt.toList(source);
    }

    /** firstOrNull. */
    public static <T> T M(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(index). */
    public static <T> T N(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** maxOrNull of comparable elements. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object T(Iterable source) {
        java.util.Iterator iterator = source.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Comparable max = (Comparable) iterator.next();
        while (iterator.hasNext()) {
            Comparable next = (Comparable) iterator.next();
            if (max.compareTo(next) < 0) {
                max = next;
            }
        }
        return max;
    }

    /** filterNotNull. */
    public static <T> List<T> K(Iterable<? extends T> source) {
        return CollectionsKt.filterNotNull(source);
    }

    /** filterNotNullTo(destination). */
    public static <C extends Collection<T>, T> C e0(Iterable<? extends T> source, C destination) {
        return CollectionsKt.filterNotNullTo(source, destination);
    }

    /** sortedWith(comparator). */
    public static <T> List<T> c0(Comparator<? super T> comparator, Iterable<? extends T> source) {
        return CollectionsKt.sortedWith(source, comparator);
    }

    /** zip. */
    public static <T, R> List<Pair<T, R>> l0(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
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
