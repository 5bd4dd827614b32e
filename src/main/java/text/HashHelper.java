/*
 * String and int helpers for toString, hashCode and the encoders. Each string method joins its
 * pieces in argument order with Java concatenation, so a null piece prints as "null". The builder
 * methods return the StringBuilder so callers can keep appending.
 */
package text;

/** The string-building and hash steps the data classes' toString/hashCode and the encoders share. */
public final class HashHelper {
    private HashHelper() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatSuffix(Object value, String suffix) {
        return value + suffix;
    }

    /** The key of a tab: its name followed by the suffix. */
    public static String hashWithSalt(Object value, String suffix) {
        return value + suffix;
    }

    /**
     * String.valueOf makes the first operand a String, so + concatenates two Objects instead of
     * failing to compile; a null first prints as "null".
     */
    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String wrapValue(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String buildString(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String l(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix, first, separator, second: "fromIndex: 5 > toIndex: 3". */
    public static String buildOrderMessage(Object first, Object second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String formatRange(Object first, Object second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * The two values come before the three strings, yet the output runs prefix, first, middle,
     * second, suffix; e.g. (3, 5, "size ", " of ", "") gives "size 3 of 5".
     */
    public static StringBuilder buildSizeMessage(Object first, Object second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    /**
     * Gives the same output as buildSizeMessage, with the same argument order.
     */
    public static StringBuilder startStatsBuilder(Object first, Object second, String prefix, String middle, String suffix) {
        return buildSizeMessage(first, second, prefix, middle, suffix);
    }

    public static StringBuilder startBuilder(String prefix, Object first, String middle, Object second, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    /**
     * Gives the same output as startBuilder, whose strings and values alternate in output order.
     */
    public static StringBuilder concatBuilder(String prefix, Object first, String middle, Object second, String suffix) {
        return startBuilder(prefix, first, middle, second, suffix);
    }

    /** One step of a data-class hash: (previous + value's hash) * multiplier. */
    public static int combineHash(int previous, int multiplier, Object value) {
        return (value.hashCode() + previous) * multiplier;
    }

    /** Error-correction bits for an Aztec symbol: size * percent / divisor + extra. */
    public static int computeEccBits(int size, int percent, int divisor, int extra) {
        return size * percent / divisor + extra;
    }

    /**
     * False for null.
     */
    public static boolean isString(Object value) {
        return value instanceof String;
    }
}
