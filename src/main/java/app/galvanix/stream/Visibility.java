package app.galvanix.stream;

import app.util.common.CommonUtils;

import ml.a_2;

public enum Visibility {
    SHOW,
    HIDE,
    DEFAULT;

    /**
     * Built once from values(), so getEntries returns this same object on every call.
     */
    private static final a_2 $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
