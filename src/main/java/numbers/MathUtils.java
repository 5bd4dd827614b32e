package numbers;

/** kotlin.math's roundToInt under the name the push SDK's battery receiver uses. */
public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
