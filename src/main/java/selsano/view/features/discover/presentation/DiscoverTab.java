/*
 * The two Discover tabs, each holding a fixed display title that getTitle returns.
 */
package selsano.view.features.discover.presentation;

import app.util.common.CommonUtils;
import kotlin.enums.EnumEntries;

public enum DiscoverTab {
    SERIES("Diziler"),
    PROGRAMS("Programlar");

    /**
     * Built once when the enum loads, so every getEntries call returns the same object.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.enumEntries(values());
    private final String title;

    DiscoverTab(String title) {
        this.title = title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return title;
    }
}
