package app.ui.model;

import app.util.common.CommonUtils;

/** The profile list state before any response arrives. */
public final class DefaultCategory extends CommonUtils {
    public static final DefaultCategory INSTANCE = new DefaultCategory();

    /**
     * Equality is by type alone, so every DefaultCategory equals INSTANCE and shares its constant
     * hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DefaultCategory;
    }

    @Override
    public final int hashCode() {
        return -1136426306;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
