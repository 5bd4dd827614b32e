package app.gradient;

import app.util.common.CommonUtils;

@SuppressWarnings({"unused", "PackageName"})
public enum LinearOrientation {
    LINEAR_HORIZONTAL(0),
    LINEAR_VERTICAL(1);

    private static final ml.a_2 entries = CommonUtils.newEnumBuffer(values());
    // The stored value is independent of declaration order, so reordering the constants keeps
    // getValue results.
    private final int value;

    LinearOrientation(int value) {
        this.value = value;
    }

    public static ml.a_2 getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
