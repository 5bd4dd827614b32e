package gm;

/** Builds the view models' state flows. */
public final class f0_2 {
    private f0_2() {
    }

    public static <T> j0_2<T> b(T initial) {
        return new j0_2<>(initial);
    }
}
