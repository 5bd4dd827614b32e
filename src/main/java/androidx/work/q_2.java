package androidx.work;

import com.google.gson.JsonElement;

import series.data.SeriesValues;
import series.parser.ReaderTypes;
import series.parser.ValueReader;

/**
 * Merged holder of one int (a). Roles: the gradient value reader (MiscUtils.mergeFloatStops): a
 * gradient is written as a colour points of four numbers each (stop, red, green, blue), optionally
 * followed by opacity pairs, and the value read is the stops of the a colour points; and the
 * crash-report session data new q_2(8) that CodecAndPushHelper.createSettingsRequest builds (a = the
 * most custom exceptions kept a session).
 */
public final class q_2 implements ValueReader {

    /** Number of colour points, or the custom-exception limit. */
    public int a;

    public q_2() {
    }

    public q_2(int a) {
        this.a = a;
    }

    /** The logger role (WorkManager's Logger.get): b logs a debug line under a tag. */
    public static q_2 d() {
        return new q_2();
    }

    public void b(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    @Override
    public Object read(JsonElement value, float scale) {
        float[] numbers = ReaderTypes.numbers(value, 1.0F);
        int count = Math.min(a, numbers.length / 4);
        float[] stops = new float[count];
        for (int i = 0; i < count; i++) {
            stops[i] = numbers[i * 4];
        }
        return new SeriesValues(stops);
    }
}
