package app.core2;

import app.util.common.CommonUtils;
import ml.a_2;

public enum Environment {
    TEST,
    PILOT,
    PROD;

    /**
     * Built once from values(), so it lists TEST, PILOT and PROD in declaration order.
     */
    private static final a_2 $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static final EnvironmentCompanion Companion = new EnvironmentCompanion();

    private Environment() {
    }

    public static final a_2 getEntries() {
        return $ENTRIES;
    }
}
