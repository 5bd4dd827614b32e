package app.time;

public abstract class TimeUnitSwitchMap {

    // Case index for each TimeUnitConstant, used by switch statements over it.
    public static final int[] $SwitchMap$time$TimeUnitConstant;

    static {
        // Slots left at 0 match no case, so the switch takes its default branch for them.
        int[] map = new int[TimeUnitConstant.values().length];
        // Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
        // leaves only its own slot at 0.
        try {
            map[TimeUnitConstant.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitConstant.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitConstant.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitConstant.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitConstant.MILLISECONDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitConstant.NANOSECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitConstant.MICROSECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$time$TimeUnitConstant = map;
    }
}
