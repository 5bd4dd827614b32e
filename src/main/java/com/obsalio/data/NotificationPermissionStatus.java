package com.obsalio.data;

import app.util.common.a_2;

public enum NotificationPermissionStatus {
    BLOCKED("BLOCKED"),
    DENIED("DENIED"),
    GRANTED("GRANTED"),
    NOT_DETERMINED("NOT_DETERMINED");
    
    private final String type;
    private static final ml.a_2 $ENTRIES;

    /**
     * Each constant's type string equals its own name, so getType matches name() for every value.
     */
    NotificationPermissionStatus(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = a_2.j(values());
    }
}
