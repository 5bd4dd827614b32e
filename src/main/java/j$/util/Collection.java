package j$.util;

/** Stand-in: the desugared library's Collection (D8 writes these names; no jar serves them): the stream methods b1_2 gives. */
public interface Collection {
    j$.util.stream.Stream parallelStream_2();

    Spliterator spliterator_2();

    j$.util.stream.Stream stream_2();
}
