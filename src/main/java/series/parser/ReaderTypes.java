package series.parser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import series.data.SeriesValues;

/**
 * The value readers MiscUtils builds its series with. A value is a number or an array of numbers
 * (a single number is often written as a one-element array); every number is multiplied by scale.
 */
public final class ReaderTypes implements ValueReader {

    /** A whole number (the first number, rounded). */
    public static final ReaderTypes TYPE_B = new ReaderTypes(1);
    /** A number (the first number), as Float. */
    public static final ReaderTypes TYPE_C = new ReaderTypes(2);
    /** All the numbers, as SeriesValues. */
    public static final ReaderTypes TYPE_D = new ReaderTypes(3);
    /** A point: the first two numbers (x, y) as SeriesValues; a third (z) is dropped. */
    public static final ReaderTypes TYPE_F = new ReaderTypes(5);

    public final int kind;

    private ReaderTypes(int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(JsonElement value, float scale) {
        float[] numbers = numbers(value, scale);
        switch (kind) {
            case 1:
                return Integer.valueOf(Math.round(numbers[0]));
            case 2:
                return Float.valueOf(numbers[0]);
            case 5:
                return new SeriesValues(new float[]{numbers[0], numbers.length > 1 ? numbers[1] : 0.0F});
            default:
                return new SeriesValues(numbers);
        }
    }

    /** The numbers of the value, scaled; a lone number gives one. */
    public static float[] numbers(JsonElement value, float scale) {
        if (!value.isJsonArray()) {
            return new float[]{value.getAsFloat() * scale};
        }
        JsonArray array = value.getAsJsonArray();
        float[] numbers = new float[array.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = array.get(i).getAsFloat() * scale;
        }
        return numbers;
    }
}
