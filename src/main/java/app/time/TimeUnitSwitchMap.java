/*
 * Maps each TimeUnit constant to a fixed case number, so switch statements elsewhere can branch on
 * units whatever their ordinal order is.
 */
package app.time;

import java.util.concurrent.TimeUnit;

public abstract class TimeUnitSwitchMap {

    // Case index for each TimeUnit, used by switch statements over it.
    public static final int[] $SwitchMap$time$TimeUnitConstant;

    static {
        // Sized by the runtime count of TimeUnit values; any unit not assigned below keeps 0,
        // which matches no case label.
        int[] map = new int[TimeUnit.values().length];
        try {
            // Each assignment has its own guard, so a constant absent at runtime leaves only its
            // own slot at 0 and the rest still get filled.
            map[TimeUnit.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.MILLISECONDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.NANOSECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.MICROSECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$time$TimeUnitConstant = map;
    }
}
