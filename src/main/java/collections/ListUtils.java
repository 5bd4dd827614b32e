package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The list operations the mappers and adapters call, handing on to the Kotlin collections. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Adds the non-null elements of source to destination and returns it. */
    public static <C extends Collection<T>, T> C filterNotNullTo(Iterable<? extends T> source, C destination) {
        return CollectionsKt.filterNotNullTo(source, destination);
    }

    public static <T> List<T> toList(Iterable<? extends T> source) {
        return CollectionsKt.toList(source);
    }

    public static <T> ArrayList<T> copyList(Collection<? extends T> source) {
        return new ArrayList<>(source);
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> drop(Iterable<? extends T> source, int count) {
        return CollectionsKt.drop(source, count);
    }

    public static <T> List<T> take(Iterable<? extends T> source, int count) {
        return CollectionsKt.take(source, count);
    }

    public static int[] toIntArray(Collection<Integer> source) {
        return CollectionsKt.toIntArray(source);
    }

    /** Joins with separator; a null prefix or postfix is empty, a null transform uses toString. */
    public static <T> String joinToString(Iterable<? extends T> source, CharSequence separator, CharSequence prefix,
                                          CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(source, separator, prefix != null ? prefix : "", postfix != null ? postfix : "",
                -1, "...", transform);
    }
}
