package series.data;

/** A list of numbers read from one value (stops of a gradient, the coordinates of a point). */
public final class SeriesValues {

    public final float[] values;

    public SeriesValues(float[] values) {
        this.values = values;
    }

    public SeriesValues withValues(float[] values) {
        return new SeriesValues(values);
    }
}
