package j$.util.stream;

/** Stand-in: the desugared library's Stream (D8 writes these names; no jar serves them): holds the platform one (a). */
public final class Stream {
    public final java.util.stream.Stream a;

    public Stream(java.util.stream.Stream stream) {
        this.a = stream;
    }
}
