package series.value;

import java.util.List;

/**
 * An animated value: its keyframes (SeriesPair) and the kind MiscUtils built it as (0 whole number,
 * 1 gradient stops, 2 numbers, 3 point).
 */
public class FloatSeries {

    public final List keyframes;
    public final int kind;

    public FloatSeries(List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }
}
