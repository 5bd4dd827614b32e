package j$.util;

/** Stand-in: the desugared library's Spliterator (D8 writes these names; no jar serves them): holds the platform one (a). */
public final class Spliterator {
    public final java.util.Spliterator a;

    public Spliterator(java.util.Spliterator spliterator) {
        this.a = spliterator;
    }
}
