/*
 * Enumerates four notification modes, each carrying the display label that getType returns;
 * getEntries exposes the constants as a Kotlin EnumEntries list built once from values().
 */
package com.lorlemex.norlavik.namazmodule.model;


public enum NotificationTypeEnum {
    SLIENT("Slient"),
    BIP("BIP"),
    PRAY_SOUND("Pray Sound"),
    CLOSED("Closed");

    private static final kotlin.enums.EnumEntries<NotificationTypeEnum> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String type;

    private NotificationTypeEnum(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static kotlin.enums.EnumEntries<NotificationTypeEnum> getEntries() {
        return $ENTRIES;
    }
}
