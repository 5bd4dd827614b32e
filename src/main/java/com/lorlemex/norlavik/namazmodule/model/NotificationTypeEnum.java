package com.lorlemex.norlavik.namazmodule.model;

import app.util.common.a_2;

/**
 * Each constant carries a fixed display label. Renaming a constant does not change its label.
 */
public enum NotificationTypeEnum {
    SLIENT("Slient"),
    BIP("BIP"),
    PRAY_SOUND("Pray Sound"),
    CLOSED("Closed");

    private static final ml.a_2 $ENTRIES = a_2.j(values());

    private final String type;

    private NotificationTypeEnum(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }
}
