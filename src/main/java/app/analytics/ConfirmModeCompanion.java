package app.analytics;

import java.util.EnumSet;

// Decodes a bit mask into the set of ConfirmMode values whose bits are set.
public final class ConfirmModeCompanion {
    public static EnumSet<ConfirmMode> decodeOptions(long flags) {
        EnumSet options = EnumSet.noneOf(ConfirmMode.class);
        for (ConfirmMode mode : ConfirmMode.ALL) {
            // None has value 0 and is never added. Flags 3 gives {Enabled, RequireConfirm}, and
            // bits above 0x2 are ignored.
            if ((mode.getValue() & flags) != 0) options.add(mode);
        }
        return options;
    }
}
