package app.codec;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ExceptionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Base of the home page's API states (loading, content, error), and the small number helpers the
 * views and parsers share.
 */
public abstract class MathUtil {

    /** value bounded to min..max. */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The range from start up to, not including, end. */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }
}
