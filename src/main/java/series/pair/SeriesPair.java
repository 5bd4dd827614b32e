package series.pair;

/** One keyframe: the value it starts at and the value it runs to (null where the frame names none). */
public final class SeriesPair {

    public final Object first;
    public final Object second;

    public SeriesPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
