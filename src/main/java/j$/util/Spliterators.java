package j$.util;

/** Stand-in: the desugared library's Spliterators (D8 writes these names; no jar serves them), as b1_2 calls them. */
public final class Spliterators {
    private Spliterators() {
    }

    public static Spliterator spliterator(java.util.Collection collection, int characteristics) {
        return new Spliterator(java.util.Spliterators.spliterator(collection, characteristics));
    }
}
