/*
 * Gives a plain java.util.Collection the Collection default methods, as static helpers that take
 * the collection first. Stream results come back inside the j$ Stream holder, whose field a is the
 * platform stream.
 */
package j$.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

/** Stand-in: the desugared library's default Collection methods (D8 writes these names; no jar serves them), as b1_2 calls them. */
public final class Collection$_CC {
    private Collection$_CC() {
    }

    /**
     * Elements are removed through the iterator, so the walk stays valid. The result is true once
     * any element matched, and false for an empty collection.
     */
    public static boolean $default$removeIf(java.util.Collection collection, Predicate filter) {
        boolean removed = false;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (filter.test(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static j$.util.stream.Stream $default$stream(java.util.Collection collection) {
        return new j$.util.stream.Stream(StreamSupport.stream(java.util.Spliterators.spliterator(collection, 0), false));
    }

    public static j$.util.stream.Stream $default$parallelStream(java.util.Collection collection) {
        return new j$.util.stream.Stream(StreamSupport.stream(java.util.Spliterators.spliterator(collection, 0), true));
    }

    /**
     * generator.apply(0) only fixes the element type: String[]::new yields String[0], and toArray
     * then allocates a String[] sized to the collection.
     */
    public static Object[] $default$toArray(java.util.Collection collection, IntFunction generator) {
        Object[] array = (Object[]) generator.apply(0);
        return collection.toArray(Arrays.copyOf(array, 0));
    }
}
