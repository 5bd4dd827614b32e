package j$.util.stream;

/** Stand-in: the desugared library's Stream conversion (D8 writes these names; no jar serves them). */
public final class Stream$Wrapper {
    private Stream$Wrapper() {
    }

    public static java.util.stream.Stream convert(Stream stream) {
        return stream == null ? null : stream.a;
    }
}
