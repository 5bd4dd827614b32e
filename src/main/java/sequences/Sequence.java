package sequences;

/** Kotlin's Sequence under the name the decompiled regex code imports. */
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
