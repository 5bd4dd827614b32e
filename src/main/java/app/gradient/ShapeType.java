/*
 * Gradient shape kinds, linear and radial, each with an int value equal to its ordinal; getEntries
 * returns a list created once at class load.
 */
package app.gradient;

import app.util.common.CommonUtils;

@SuppressWarnings({"unused", "PackageName"})
public enum ShapeType {
    LINEAR(0),
    RADIAL(1);

    private static final kotlin.enums.EnumEntries entries = CommonUtils.newEnumBuffer(values());
    private final int value;

    ShapeType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
