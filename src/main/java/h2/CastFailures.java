package h2;

/** The failure of a cast that can never succeed. */
public final class CastFailures {
    private CastFailures() {
    }

    /** Throws ClassCastException naming the class of value. */
    public static void fail(Object value) {
        throw new ClassCastException(value.getClass().getName());
    }
}
