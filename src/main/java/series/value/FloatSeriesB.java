package series.value;

import java.util.List;

/** An animated single number (kind 1), optionally read in display-density units. */
public final class FloatSeriesB extends FloatSeries {

    public FloatSeriesB(List keyframes, int kind) {
        super(keyframes, kind);
    }
}
