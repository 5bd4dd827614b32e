/*
 * Two linear gradient directions, each carrying an int value equal to its ordinal, 0 for
 * horizontal and 1 for vertical; getEntries returns a list built once.
 */
package app.gradient;

import app.util.common.CommonUtils;

@SuppressWarnings({"unused", "PackageName"})
public enum LinearOrientation {
    LINEAR_HORIZONTAL(0),
    LINEAR_VERTICAL(1);

    private static final kotlin.enums.EnumEntries entries = CommonUtils.newEnumBuffer(values());
    private final int value;

    LinearOrientation(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
