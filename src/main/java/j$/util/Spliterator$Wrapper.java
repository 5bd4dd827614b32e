package j$.util;

/** Stand-in: the desugared library's Spliterator conversion (D8 writes these names; no jar serves them). */
public final class Spliterator$Wrapper {
    private Spliterator$Wrapper() {
    }

    public static java.util.Spliterator convert(Spliterator spliterator) {
        return spliterator == null ? null : spliterator.a;
    }
}
