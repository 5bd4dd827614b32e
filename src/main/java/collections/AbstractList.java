package collections;

/**
 * Kotlin's read-only AbstractList under the name the decompiled regex code extends; the int the
 * decompiled constructor call passes carries nothing.
 */
public abstract class AbstractList extends kotlin.collections.AbstractList<Object> {
    protected AbstractList(int unused) {
    }
}
