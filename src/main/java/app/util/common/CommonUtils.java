/*
 * Static Java helpers that build Kotlin EnumEntries and lists from arrays through the Kotlin
 * standard library.
 */
package app.util.common;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The Java face of CommonUtils.kt (its functions compile into CommonUtilsKt); also the base type the
 * profile page states name.
 */
public abstract class CommonUtils {

    /**
     * This and enumEntries do the same thing: both wrap the values array as EnumEntries.
     */
    public static <E extends Enum<E>> EnumEntries<E> newEnumBuffer(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    /**
     * An empty array gives Kotlin's shared empty list; otherwise asList gives a view backed by the
     * array, so later writes to the array show through.
     */
    public static <T> List<T> listOf(T[] elements) {
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    public static <T> List<T> singletonList(T element) {
        return java.util.Collections.singletonList(element);
    }

    /**
     * The elements are copied into a new ArrayList, so the result can grow and no longer follows
     * the array.
     */
    public static <T> ArrayList<T> newArrayList(T[] elements) {
        return new ArrayList<>(ArraysKt.asList(elements));
    }

    /**
     * This never returns normally, because the Kotlin helper always throws.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
