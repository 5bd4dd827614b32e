/*
 * Lists deep-link actions, each carrying the action name given to its constant, with ENTRIES and
 * the companion built once when the enum class initializes.
 */
package app.label.model;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum DeepLinkAction {
    /**
     * Names are stored exactly as written, with mixed capitalization, spaces and non-ASCII
     * letters, so matching must use the same text.
     */
    PHARMACY_APP("pharmacy"),
    REELS_APP("Reels"),
    LIVE_BROADCAST_APP("Canlı Yayınlar"),
    CITY_NEWS("cityNews"),
    QIBLA_FINDER_APP("qiblaFinder");

    public static final DeepLinkActionCompanion Companion;
    private static final EnumEntries ENTRIES;
    private final String actionName;

    static {
        ENTRIES = CommonUtils.enumEntries(values());
        Companion = new DeepLinkActionCompanion();
    }

    private DeepLinkAction(String actionName) {
        this.actionName = actionName;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getActionName() {
        return this.actionName;
    }
}
