package app.core2;

import app.util.common.CommonUtils;
import kotlin.enums.EnumEntries;

public enum Environment {
    TEST,
    PILOT,
    PROD,
    /** This machine: the backend stand-in at the address the selsano.backend setting names. */
    LOCAL;

    /**
     * Built once from values(), so it lists TEST, PILOT, PROD and LOCAL in declaration order.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static final EnvironmentCompanion Companion = new EnvironmentCompanion();

    private Environment() {
    }

    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }
}
