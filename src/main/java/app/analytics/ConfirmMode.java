/*
 * Three bit-flag modes with long values. parseOptions decodes a mask through the companion, so 3
 * yields Enabled and RequireConfirm. None (0) can never be included.
 */
package app.analytics;

import java.util.EnumSet;

public enum ConfirmMode {
    None(0x0L),
    Enabled(0x1L),
    RequireConfirm(0x2L);

    public static final ConfirmModeCompanion Companion = new ConfirmModeCompanion();

    public static final EnumSet<ConfirmMode> parseOptions(long flags) {
        return ConfirmModeCompanion.decodeOptions(flags);
    }

    public final long getValue() {
        return value;
    }

    ConfirmMode(long value) {
        this.value = value;
    }

    static final EnumSet<ConfirmMode> ALL = EnumSet.allOf(ConfirmMode.class);

    private final long value;
}
