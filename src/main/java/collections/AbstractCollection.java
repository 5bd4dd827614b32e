package collections;

/** Kotlin's read-only AbstractCollection under the name the decompiled regex code extends. */
public abstract class AbstractCollection extends kotlin.collections.AbstractCollection<Object> {
    protected AbstractCollection() {
    }
}
